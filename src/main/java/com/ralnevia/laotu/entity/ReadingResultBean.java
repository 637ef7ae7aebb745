package com.ralnevia.laotu.entity;

import java.io.Serializable;

/**
 * Result of a reading (note) page. NoteActivity only declares a field of this type and reads
 * nothing from it.
 */
public class ReadingResultBean implements Serializable {
}
