/*
 * Carries one unchanging text for the what's-new card.
 */
package model;

/**
 * The text of the what's-new card.
 */
public final class WhatsNewItem {
    public final String text;

    public WhatsNewItem(String text) {
        this.text = text;
    }
}
