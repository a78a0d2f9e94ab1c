/*
 * Builds printer command streams as lists of bytes. Each static method appends to the caller's
 * list, either raw control bytes (init, alignment, font mode, the cutter sequence) or text encoded
 * in GBK. Layout is measured in bytes against a 32-byte normal line: an ASCII character takes one
 * byte, a Chinese character two, and double-width text halves the usable count.
 * addThreeColumnsData splits a row into three weighted columns, wrapping each column's text with
 * getAutoNewLineData and padding each line with addColumData. Several methods share the static
 * StringBuffer sb and clear it before each use.
 */
package com.common.bleutils.print;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * description: 蓝牙打印工具类
 */
public class BtPrintUtil {
    private static final String SEPARATOR = "$";
    /**
     * Width of one printed line in bytes at normal font size; the padding, centering, split lines
     * and the weight check in addThreeColumnsData all derive from it.
     */
    private static final int LINE_BYTE_SIZE = 32;
    /**
     * Static scratch buffer shared by every method and thread that uses it; each user empties it
     * first so no text carries over between calls.
     */
    private static StringBuffer sb=new StringBuffer();

    /**
     * 添加text的文本
     * @param paramList 打印数据列表
     * @param text 打印文本
     */
    public static void addText(List<Byte> paramList, String text) {
        try {
            // GBK yields the byte counts the layout code relies on: one per ASCII character, two
            // per Chinese character. If the encoding is unavailable nothing is appended.
            byte[] buff = text.getBytes("GBK");
            for (byte element : buff) {
                paramList.add(element);
            }
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
    }


    /**
     * 文本左右对齐
     *
     * @param leftContent   左边的显示内容
     * @param rightContent  右边的显示内容
     * @param isLargeFonts  字体是否加大
     */
    public static void addAlignBorderText(List<Byte> paramList,String leftContent, String rightContent, boolean isLargeFonts) {
        int normalFontByteBuffSize = LINE_BYTE_SIZE;
        // Large fonts here are double width, so only 16 byte positions fit on a line instead of
        // 32.
        int largeFontByteBuffSize = 16;
        int buffSize = normalFontByteBuffSize;
        setAlign(paramList,0);
        if (isLargeFonts) {
            buffSize = largeFontByteBuffSize;
            //加大字体
            setFonts(paramList,true, true, true,false);
        }

        try {
            byte[] left = leftContent.getBytes("GBK");
            byte[] right = rightContent.getBytes("GBK");
            List<Byte> spaceBytes = null;
            int interval = 0;
            // Example with large fonts: the left text 总计 is 4 GBK bytes and a right text "37.50"
            // is 5, so interval = 16 - 9 = 7 spaces go between them. When the two texts fill or
            // exceed the line, no spaces are added and they print side by side.
            if ((interval = buffSize - (left.length + right.length)) > 0) {
                spaceBytes = new ArrayList<>();
                for (int i = 0; i < interval; i++) {
                    addText(spaceBytes," ");
                }
            }
            for (byte element : left) {
                paramList.add(element);
            }
            if(spaceBytes != null) {
                paramList.addAll(spaceBytes);
            }
            for (byte r : right) {
                paramList.add(r);
            }
            addText(paramList,"\n");
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
    }


    /**
     * add title
     *
     * @param title        text content
     * @param isLargeFonts isLargeFonts
     */
    public static void addTitle(List<Byte> paramList,String title, boolean isLargeFonts) {
        // The title is centered and enlarged only for its own line.
        setAlign(paramList,1);
        if (isLargeFonts) {
            setFonts(paramList, true, true, true, false);
        }

        sb.delete(0, sb.length());
        sb.append(title + "\n");
        addText(paramList, sb.toString());

        if (isLargeFonts) {
            setFonts(paramList, false, false, false, false);
        }
        // Alignment goes back to left so following lines are not centered.
        setAlign(paramList,0);
    }

    /**
     * add name
     *
     * @param name    text content
     *
     */
    public void addName(List<Byte> paramList, String name) {
        // Prints the name centered at normal font size, then returns to left alignment.
        setAlign(paramList,1);
        setFonts(paramList, false, false, false, false);
        sb.delete(0, sb.length());
        sb.append(name + "\n");
        addText(paramList, sb.toString());
        setAlign(paramList,0);
    }

    /**
     * add bold content
     *
     * @param paramList  print data list
     * @param boldContent bold text content
     * @param isLargeFonts 是否加大字号
     */
    public static void addBoldContent(List<Byte> paramList,String boldContent,boolean isLargeFonts){
        setAlign(paramList,0);
        if (isLargeFonts) {
            setFonts(paramList, true, true, true, false);
        }
        sb.delete(0, sb.length());
        sb.append(boldContent + "\n");
        addText(paramList, sb.toString());
        // Enlarged font is reset after the line so later text prints at normal size.
        if (isLargeFonts) {
            setFonts(paramList, false, false, false, false);
        }
    }


    /**
     * 添加text的文本(带特殊符号修饰 限制字号为正常或是两倍)
     * @param paramList 打印数据列表
     * @param text 打印文本
     * @param needDoubleWidth 是否两倍宽
     * @param needDoubleHeight 是否两倍高
     */
    public static void addDividerLineText(List<Byte> paramList, String text, boolean needDoubleWidth, boolean needDoubleHeight) {
        try {
            setFonts(paramList,false,needDoubleHeight,needDoubleWidth,false);
            int splitLineSize = LINE_BYTE_SIZE;
            // One space on each side separates the text from the dashes.
            String context = String.format(" %s ",text);

            if (needDoubleWidth){
                // Double-width glyphs take twice the room, so only 16 positions remain.
                splitLineSize = splitLineSize/2;
            }

            byte[] con = context.getBytes("GBK");
            int conSize = con.length;
            int leftDashCount = 0;
            int rightDashCount = 0;
            // Example: "未支付" becomes " 未支付 ", 8 bytes. 32 - 8 leaves 24, so 12 dashes go on each
            // side; an odd remainder such as 23 puts 11 on the left and 12 on the right. Text as
            // wide as the line or wider gets no dashes.
            if (splitLineSize > conSize){
                int remainSize = splitLineSize - conSize;
                leftDashCount = remainSize/2;
                rightDashCount = remainSize - leftDashCount;
            }

            for (int i = 0; i < leftDashCount; i++) {
                addText(paramList, "-");
            }
            for (byte element : con) {
                paramList.add(element);
            }

            for (int i = 0; i < rightDashCount; i++) {
                addText(paramList, "-");
            }
            // The font is reset before the line break so the next line starts at normal size.
            setFonts(paramList,false,false,false,false);
            addText(paramList, "\n");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * add three-columns text
     *
     * @param column left column text
     * @param isLargeFonts isLargeFonts
     */
    public static void addThreeColumnsData(List<Byte> paramList,MutipleColumn column,
                                           boolean isLargeFonts){
        setAlign(paramList,0);
        setFonts(paramList, false, isLargeFonts, false, false);
        // Column widths must be whole byte counts. With weights 2, 1 and 1 the sum 4 divides 32,
        // giving a base of 8 and widths of 16, 8 and 8; a sum of 3 throws
        // IllegalArgumentException.
        int columWeightNum = column.leftColumn.weight + column.middleColumn.weight + column.rightColumn.weight;
        if (LINE_BYTE_SIZE%columWeightNum != 0){
            throw new IllegalArgumentException("weith之和要能整除32");
        }
        int splitWeightBase = LINE_BYTE_SIZE / columWeightNum;
        // Each column's text is first broken into byte lines that fit its own width.
        ArrayList<ArrayList<Byte>> leftColumData = getAutoNewLineData(column.leftColumn.weight*splitWeightBase,column.leftColumn.text);
        ArrayList<ArrayList<Byte>> middleColumData = getAutoNewLineData(column.middleColumn.weight*splitWeightBase,column.middleColumn.text);
        ArrayList<ArrayList<Byte>> rightColumData = getAutoNewLineData(column.rightColumn.weight*splitWeightBase,column.rightColumn.text);
        // The first line of every column is always printed. The left column is padded after its
        // text and the middle and right before it, and the right column ends the printed line.
        addColumData(paramList, column.leftColumn.weight * splitWeightBase, leftColumData.get(0), true,false);
        addColumData(paramList, column.middleColumn.weight * splitWeightBase, middleColumData.get(0), false,false);
        addColumData(paramList, column.rightColumn.weight * splitWeightBase, rightColumData.get(0), false,true);
        // Further lines continue until the tallest column runs out; a column with no more text
        // gets an empty list, which addColumData turns into blank padding of its full width.
        int lineCount = Math.max(leftColumData.size(), Math.max(middleColumData.size(), rightColumData.size()));
        for (int i = 1;i<lineCount;i++){
            addColumData(paramList, column.leftColumn.weight * splitWeightBase, i < leftColumData.size() ? leftColumData.get(i) : new ArrayList<>(), true,false);
            addColumData(paramList, column.middleColumn.weight * splitWeightBase, i < middleColumData.size() ? middleColumData.get(i) : new ArrayList<>(), false,false);
            addColumData(paramList, column.rightColumn.weight * splitWeightBase, i < rightColumData.size() ? rightColumData.get(i) : new ArrayList<>(), false,true);
        }
        setFonts(paramList, false, false, false, false);
    }
    /**
     * Pads columData with spaces to columWidth: after the data when isFromStart (left aligned),
     * before it otherwise (right aligned). Data as wide as the column or wider gets no padding.
     * autoNewLine adds the break that ends a row.
     */
    private static void addColumData(List<Byte> bytes,int columWidth,List<Byte> columData,boolean isFromStart,boolean autoNewLine){
        int emptyCount = columWidth-columData.size();
        List<Byte> spaceList = new ArrayList<>();
        if (emptyCount>0){
            for (int i = 0;i<emptyCount;i++){
                addText(spaceList," ");
            }
        }
        if (!isFromStart&&!spaceList.isEmpty()){
            bytes.addAll(spaceList);
        }
        bytes.addAll(columData);
        if (isFromStart&&!spaceList.isEmpty()){
            bytes.addAll(spaceList);
        }
        if (autoNewLine){
            addText(bytes,"\n");
        }
    }

    /**
     * Breaks text into lines of at most lineByteSize GBK bytes, one char at a time, so a two-byte
     * character is never split across lines. Example with width 8: "ABCDEFG中" fills 7 bytes, and 中
     * would make 9, so it starts a second line.
     */
    private static ArrayList<ArrayList<Byte>> getAutoNewLineData(int lineByteSize,String text){
        ArrayList<ArrayList<Byte>> datas = new ArrayList<>();
        char[] contentChars = text.toCharArray();
        ArrayList<Byte> result = new ArrayList<>();
        for (int i=0;i<contentChars.length;i++){
            byte[] temp = getContentBytes(String.valueOf(contentChars[i]));
            if (result.size() + temp.length <= lineByteSize) {
                addBytes(result,temp);
            }else {
                // The current line cannot take this character, so the line is closed and the
                // character opens the next one.
                datas.add(result);
                result = new ArrayList<>();
                addBytes(result,temp);
            }
        }
        if (!result.isEmpty() || datas.isEmpty()){//空文本也占一行
            datas.add(result);
        }
        return datas;
    }
    private static void addBytes(List<Byte> paramList,byte[] bytes){
        for (byte b :bytes){
            paramList.add(b);
        }
    }
    /**
     * Returns an empty array if GBK is unavailable, so that character adds no bytes and no width.
     */
    private static byte[] getContentBytes(String content){
        try {
            return content.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    /**
     * GBK byte length of content, or 0 if the encoding is unavailable.
     */
    private static int getContentByteLength(String content){
        try {
            return content.getBytes("GBK").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * add normal line text
     *
     * @param content      text content
     */
    public static void addLineText(List<Byte> paramList,String content) {
        // Appends content and a line break under the current font and alignment; an empty string
        // still produces a blank line.
        sb.delete(0, sb.length());
        sb.append(content + "\n");
        addText(paramList, sb.toString());
    }

    /**
     * add split line
     */
    public static void addSplitLine(List<Byte> paramList) {
        // Each of the 32 iterations appends "- ", so this line holds 64 bytes, twice
        // LINE_BYTE_SIZE.
        sb.delete(0, sb.length());
        for (int i = 0; i < LINE_BYTE_SIZE; i++) {
            sb.append("- ");
        }
        sb.append("\n");
        addText(paramList, sb.toString());
    }

    /**
     * Each weight unit adds "- ", two bytes, so a weight of 16 gives exactly 32 bytes, one normal
     * line.
     */
    public static void addCustomSplitLine(List<Byte> list,int weight) {
        sb.delete(0, sb.length());
        for (int i = 0; i < weight; i++) {
            sb.append("- ");
        }
        sb.append("\n");
        addText(list, sb.toString());
    }

    /**
     * 添加自定义分隔符到打印数据
     * @param characters characters
     */
    public void addSplitLine(List<Byte> paramList, String characters) {
        // characters is repeated LINE_BYTE_SIZE times, so its byte length multiplies the width; a
        // single one-byte character fills exactly one line.
        sb.delete(0, sb.length());
        for (int i = 0; i < LINE_BYTE_SIZE; i++) {
            sb.append(characters);
        }
        sb.append("\n");
        addText(paramList, sb.toString());
    }

    /**
     * add empty lines
     *
     * @param numberOfLines number
     */
    public static void addSeparate(List<Byte> paramList,int numberOfLines) {
        // A count of zero or less adds nothing, since the loop does not run and the empty string
        // encodes to no bytes.
        sb.delete(0, sb.length());
        for (int i = 0; i < numberOfLines; i++) {
            sb.append("\n");
        }
        addText(paramList, sb.toString());
    }

    /**
     * 切纸
     */
    public static void cutter(List<Byte> paramList){
        //打印数据切纸
        addBytes(paramList,new byte[]{0x1B, 0x64, 0x0A});
    }

    /**
     * 初始化打印机
     */
    public static void init(List<Byte> paramList) {
        // AbsPrintData writes these two bytes first, ahead of all formatting and text.
        paramList.add((byte) 27);
        paramList.add((byte) 64);
    }

    /**
     * 设置打印对齐方式
     *
     * @param align 0 左边对齐    1 居中对齐    2 右边对齐
     */
    public static void setAlign(List<Byte> paramList, int align) {
        // Each call emits three bytes; align is cast to a byte without a range check, so callers
        // pass 0, 1 or 2.
        paramList.add((byte) 27);
        paramList.add((byte) 97);
        paramList.add((byte) align);
    }

    /**
     * 设置字体大小
     *
     * @param isBold   是否加粗
     * @param isHigh   是否两倍高
     * @param isWidth  是否两倍宽
     * @param isUnderLine 是否加下划线
     */
    public static void setFonts(List<Byte> paramList, boolean isBold, boolean isHigh,
                                boolean isWidth, boolean isUnderLine) {
        // The flags combine as bits: bold 8, double height 16, double width 32, underline 128. For
        // example, bold, high and wide give 8|16|32 = 56, and all false gives 0, which is how the
        // other methods reset the font.
        int size = 0;

        size = isBold ? size | 8 : size;
        size = isHigh ? size | 16 : size;
        size = isWidth ? size | 32 : size;
        size = isUnderLine ? size | 128 : size;
        paramList.add((byte) 27);
        paramList.add((byte) 33);
        paramList.add((byte) size);
    }

    /**
     * Returns the largest GBK byte length among the elements' toString values, or 0 for an empty
     * array.
     */
    private int getMaxLength(Object[] textArray) {
        int size = 0;
        for (Object text : textArray) {
            int length = getBytesLength(text.toString());
            if (length > size) {
                size = length;
            }
        }
        return size;
    }

    private int getBytesLength(String text) {
        return text.getBytes(Charset.forName("GBK")).length;
    }
}
