package com.obvonex.drivers.paycard.settings;

/**
 * Text setting of several lines: a text row of its own type.
 */
public class OptionItemMultilineTextEdit extends OptionItemLineEdit {

    public OptionItemMultilineTextEdit(String name, String text, String hint) {
        super(name, text, hint);
        // Replaces the line-edit type, so this row is told apart from a one-line edit.
        type = itemType.itMultilineTextEdit;
    }
}
