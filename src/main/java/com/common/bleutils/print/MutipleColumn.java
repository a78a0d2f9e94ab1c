/*
 * Holds the three cells of one addThreeColumnsData row. Each cell pairs its text with a weight,
 * and the three weights must together divide 32 to fix each column's byte width.
 */
package com.common.bleutils.print;

public class MutipleColumn {
    public static class ColumnData{
        public int weight;
        public String text;

        public ColumnData(int weight, String text) {
            this.weight = weight;
            this.text = text;
        }
    }

    public ColumnData leftColumn;
    public ColumnData middleColumn;
    public ColumnData rightColumn;

    public MutipleColumn(ColumnData leftColumn, ColumnData middleColumn, ColumnData rightColumn) {
        this.leftColumn = leftColumn;
        this.middleColumn = middleColumn;
        this.rightColumn = rightColumn;
    }

}
