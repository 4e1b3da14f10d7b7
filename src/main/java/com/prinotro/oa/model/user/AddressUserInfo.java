/*
 * A contact row that can be sorted for an A to Z index. The constructor converts the name to
 * pinyin once with pinyin4j. getFirstLetter and compareTo both read that pinyin, so a sorted list
 * groups rows by letter, places "#" after Z, and orders each group by full pinyin.
 */
package com.prinotro.oa.model.user;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * A contact row. Sorting orders rows by the first letter of the name's pinyin, A to Z with "#"
 * (anything else) last, and by the whole pinyin within a letter.
 */
public class AddressUserInfo implements Comparable<AddressUserInfo> {

    private String name;
    /**
     * deptName_roleName
     */
    private String mRoleName;
    /**
     * 1 男 2 女
     */
    private int sex;
    private int userID;
    /**
     * The name in lower-case toneless pinyin, each other character kept as it is.
     */
    private String pinyin;

    /**
     * The callers pass "" as third; no row shows it.
     */
    public AddressUserInfo(String name, String roleName, String third, int sex) {
        this.name = name;
        this.mRoleName = roleName;
        this.sex = sex;
        // Computed once here because compareTo reads it on every comparison during a sort. name
        // must not be null, since toPinyin iterates its characters.
        this.pinyin = toPinyin(name);
    }

    private static String toPinyin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder builder = new StringBuilder();
        // Each char is converted on its own. For example, 张三 gives "zhangsan" and "Li 4" gives "li
        // 4", so separators and digits stay in the key.
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                // null for a character that is not Chinese; the first reading of a polyphone.
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // Lower case without tone is a valid combination.
            }
            if (readings != null && readings.length > 0) {
                builder.append(readings[0]);
            } else {
                // Non-Chinese characters are lower-cased so that "Tom" and "tom" sort together.
                builder.append(Character.toLowerCase(c));
            }
        }
        return builder.toString();
    }

    public String getName() {
        return name;
    }

    public String getmRoleName() {
        return mRoleName;
    }

    public int getSex() {
        return sex;
    }

    public int getUserID() {
        return userID;
    }

    /**
     * The constructor never sets userID, so it reads 0 until this is called.
     */
    public void setUserID(int userID) {
        this.userID = userID;
    }

    /**
     * The upper-case first letter of the name's pinyin, e.g. "Z" for 张三, or "#" when it is not
     * A to Z.
     */
    public String getFirstLetter() {
        if (pinyin.length() > 0) {
            // Digits, symbols and an empty name fall through to "#". For example, "3号" starts with
            // '3' and gets "#".
            char first = Character.toUpperCase(pinyin.charAt(0));
            if (first >= 'A' && first <= 'Z') {
                return String.valueOf(first);
            }
        }
        return "#";
    }

    @Override
    public int compareTo(AddressUserInfo another) {
        String letter = getFirstLetter();
        String anotherLetter = another.getFirstLetter();
        // Rows with "#" sort after every lettered row. Two rows with the same letter, including
        // two "#" rows, fall through to the pinyin comparison.
        if (!letter.equals(anotherLetter)) {
            if ("#".equals(letter)) {
                return 1;
            }
            if ("#".equals(anotherLetter)) {
                return -1;
            }
            return letter.compareTo(anotherLetter);
        }
        // String.compareTo orders by char code, so under "Z" zhang sorts before zhao because 'n'
        // is less than 'o'. Equal pinyin returns 0, and a stable sort such as Collections.sort
        // keeps those rows in their input order.
        return pinyin.compareTo(another.pinyin);
    }
}
