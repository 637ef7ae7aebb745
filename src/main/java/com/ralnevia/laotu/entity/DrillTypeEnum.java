/*
 * Maps the integer drill type codes held in section data to named drill kinds, such as choice,
 * dialogue, listening, matching or cloze drills. typeOfValue turns a raw code back into its
 * constant.
 */
package com.ralnevia.laotu.entity;

public enum DrillTypeEnum {
    /**
     * 未知
     */
    UN_KNOW(0),
    /**
     * 选择题
     */
    CHOICE_QUESTION_DRILL(1),
    /**
     * 填空
     */
    COMPLETION_DRILL(2),
    /**
     * 会话型
     */
    DIALOGUE_DRILL(3),
    /**
     * 听力选择
     */
    LISTENING_CHOICE_DRILL(4),
    /**
     * 连连看
     */
    MATCH_DRILL(5),
    /**
     * 做笔记
     */
    NOTE_DRILL(6),
    /**
     * 朗读型
     */
    ORAL_READING_DRILL(7),
    /**
     * 听录型
     */
    READBACK_DRILL(8),
    /**
     * 阅读选择
     */
    READING_CHOICE_DRILL(9),
    /**
     * 阅读型
     */
    READING_DRILL(10),
    /**
     * 替换型
     */
    SUBSTITUTION_DRILL(11),
    /**
     * 翻译型
     */
    TRANSLATION_DRILL(12),
    /**
     * 词组型
     */
    WORD_PHRASE_DRILL(13),
    /**
     * 完型填空
     */
    CLOZE_DRILL(14),
    /**
     * 正序型
     */
    SEQUENCING_DRILL(15),
    /**
     * 听力问答
     */
    LISTENING_ESSAY_DRILL(16),
    /**
     * 阅读问答
     */
    READING_ESSAY_DRILL(17),
    /**
     * 模拟电话接听练习
     */
    SIMULATED_CALL_PRACTICE(18);

    /**
     * Numeric code for the drill kind. Codes run from 0 to 18, one per constant, with no gaps.
     */
    private int value;

    DrillTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans every constant for a matching code. For example, 5 yields MATCH_DRILL, while 19 or -1
     * matches nothing and yields UN_KNOW instead of null. A SectionBean whose drill type is unset
     * reports 0, which also lands on UN_KNOW.
     */
    public static DrillTypeEnum typeOfValue(int value) {
        for (DrillTypeEnum typeItem : DrillTypeEnum.values()) {
            if (typeItem.getValue() == value) {
                return typeItem;
            }
        }
        return UN_KNOW;
    }
}
