/*
 * Plain holder filled by the caller. ClassificationVocaAdapter shows name and translatedText in
 * each row, and reads letters to place group headers and find a section's first row.
 */
package com.ralnevia.laotu.entity;

import java.io.Serializable;

/**
 * One word of the letter-sorted word list: its id, text, translation and group letter
 * ("A".."Z" or "#").
 */
public class SortModel implements Serializable {
    private String id;
    private String name;
    private String translatedText;
    /**
     * Compared with the previous row's value, so each letter heads one group only if the list is
     * sorted by it; null shows no header.
     */
    private String letters;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTranslatedText() {
        return translatedText;
    }

    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
