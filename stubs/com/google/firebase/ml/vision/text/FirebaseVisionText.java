// Stand-in for Firebase ML Vision's text result (not served): the recognized blocks, each holding
// its lines joined by newlines.
package com.google.firebase.ml.vision.text;

import java.util.List;

public class FirebaseVisionText {
    private final List<TextBlock> blocks;

    FirebaseVisionText(List<TextBlock> blocks) {
        this.blocks = blocks;
    }

    public List<TextBlock> getTextBlocks() {
        return blocks;
    }

    public static class TextBlock {
        private final String text;

        TextBlock(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
