/*
 * Stand-in for the NFC card reader's CardNfcAsyncTask, which the registry does not serve. A real
 * reader talks to the card's chip through the tag in the Intent; this host has no NFC device, so
 * the stand-in reads the card number and expiry date from the Intent's extras (EXTRA_CARD_NUMBER,
 * EXTRA_CARD_EXPIRE_DATE) instead. Like the reader it answers later, on the main thread: start,
 * then ready (or unknown card when the Intent holds no number), then finish.
 */
package com.pro100svitlo.creditCardNfcReader;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class CardNfcAsyncTask {
    public static final String EXTRA_CARD_NUMBER = "cardNumber";
    public static final String EXTRA_CARD_EXPIRE_DATE = "cardExpireDate";

    /** What the reader tells its listener while it reads a card. */
    public interface CardNfcInterface {
        void startNfcReadCard();

        void cardIsReadyToRead();

        void doNotMoveCardSoFast();

        void unknownEmvCard();

        void cardWithLockedNfc();

        void finishNfcReadCard();
    }

    private final CardNfcInterface listener;
    private final Intent intent;
    private String cardNumber;
    private String cardExpireDate;

    private CardNfcAsyncTask(CardNfcInterface listener, Intent intent) {
        this.listener = listener;
        this.intent = intent;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardExpireDate() {
        return cardExpireDate;
    }

    private void read() {
        listener.startNfcReadCard();
        String number = intent.getStringExtra(EXTRA_CARD_NUMBER);
        if (number == null || number.isEmpty()) {
            listener.unknownEmvCard();
        } else {
            cardNumber = number;
            cardExpireDate = intent.getStringExtra(EXTRA_CARD_EXPIRE_DATE);
            listener.cardIsReadyToRead();
        }
        listener.finishNfcReadCard();
    }

    public static class Builder {
        private final CardNfcInterface listener;
        private final Intent intent;
        private final boolean readNow;

        public Builder(CardNfcInterface listener, Intent intent, boolean readNow) {
            this.listener = listener;
            this.intent = intent;
            this.readNow = readNow;
        }

        public CardNfcAsyncTask build() {
            CardNfcAsyncTask task = new CardNfcAsyncTask(listener, intent);
            if (readNow) {
                new Handler(Looper.getMainLooper()).post(task::read);
            }
            return task;
        }
    }
}
