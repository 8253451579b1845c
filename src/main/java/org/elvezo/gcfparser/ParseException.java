/*
 * Checked exception for a failed parse that keeps the index where parsing stopped (-1 until set)
 * and the text being parsed (empty until set); toString joins them, so text "a.b" with index 3
 * gives "a.b[position: 3]".
 */
package org.elvezo.gcfparser;

/**
 * Parse error
 */
class ParseException extends Exception{
    private int mIndex = -1;
    private String mParsedString = "";
    
    public ParseException(int index){
        this.mIndex = index;
    }

    public ParseException(String parsedString, int index){
        this.mParsedString = parsedString;
        this.mIndex = index;
    }

    public int getIndex(){
        return mIndex;
    }

    public void setIndex(int index){
        this.mIndex = index;
    }

    public String getParsedString(){
        return mParsedString;
    }

    public void setParsedString(String parsedstring){
        this.mParsedString = parsedstring;
    }

    @Override
    public String toString(){
        return mParsedString + "[position: " + mIndex + "]";
    }
}
