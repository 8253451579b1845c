package org.elvezo.gcfparser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * GCF Parser class responsible for reading input GCF string and producing the root of 
 * a GCF data tree
 **/
public class GCFParser
{
    
    
    /**
     * Parser states
     */
    private enum eStates
    {
        ROOT,
        ROOT_1,
        ROOT_2,
        PAIR,
        PAIR_1,
        PAIRS,
        NAME,
        VALUE,
        LIST_ELEM,
        LIST_ELEMS,
        STRUCT,
        STRUCT_1,
        STRUCT_PAIRS,
        ENUM,
        STRING,
        STRING_ESC,
        NUMBER,
        NUMBER_1
    }
    
    /**
     * Index representing the current position in string to parse
     */
    private int     mIndex;
    /**
     * String to parse in GCF format
     */
    private String  mStringToParse;

    /**
     * Reads and advances current parse index to the next character
     * @param bFoldWhite whether a run of whitespace is read as one character; false inside strings
     * @return current character read or '\0' if end of string is reached 
     */
    private char readNextNonWhite(boolean bFoldWhite)
    {
        // Returns 0 at the end; the trailing '\0' that parse appends means that sentinel is also
        // read as a real character before the end.
        char ch = 0; 
        if(mIndex < mStringToParse.length())
        {
            ch = mStringToParse.charAt(mIndex++);
            // Outside strings a run of whitespace is folded into one returned white character so the
            // states see at most a single separator.
            if(bFoldWhite && isWhite(ch))
            {
                // This cannot run past the end because parse always appends a non-white '\0'.
                while(isWhite(mStringToParse.charAt(mIndex)))
                {
                    mIndex++;
                }
            }
        }        
        return ch;
    }
    
    /**
     * Parse the GCF string and return the corresponding GCFRoot object
     * @param GCFString string to parse
     * @return parsed root value or null if the string can't be parsed
     */
    public AbstractGCFValue parse(String GCFString)
    {
        AbstractGCFValue res = null;
        // A line of the form "XXXX word:digits body;" is reduced to its body; any other input is
        // parsed whole.
        Matcher type = Pattern.compile("\\S{4} \\w+:\\d+ (.+);").matcher(GCFString);
        mStringToParse = GCFString;
        if(type.matches()) 
        {
            mStringToParse = type.group(1);
        }
        // The '\0' sentinel marks the end of the root and ends number and enum tokens.
        mStringToParse = mStringToParse.trim() + '\0';
        mIndex = 0;
        try
        {
            res = parseInternal(eStates.ROOT);
        }
        catch (ParseException | NumberFormatException ex)
        {
            // Parse errors result in null
        }
        return res;
    }
    
    
    /**
     * Utility charactor type functions
     * @param ch character to check
     * @return character type
     */
    private static boolean isAlphaNum(char ch)
    {
        return (isAlpha(ch) || isDigit(ch));
    }

    private static boolean isAlpha(char ch)
    {
        return ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || ch == '_');
    }
    
    private static boolean isNum(char ch)
    {
        return (isDigit(ch) || '-' == ch);
    }
    
    private static boolean isDigit(char ch)
    {
        return (ch >= '0' && ch <= '9');
    }
    
    private static boolean isWhite(char ch)
    {
        return ch==' ' || ch=='\t' || ch =='\r' || ch =='\n';
    }
    
    private static boolean isStringTokenDelim(char ch)
    {
        return ('\'' == ch);
    }
    
    private static boolean isNumberEnumTokenDelim(char ch)
    {
        // Tab and newline are already covered by isWhite.
        return isWhite(ch) || ',' == ch || '}' == ch || (char)0 == ch || '\t' == ch || '\n' == ch;
    }
    
    /**
     * Internal recursive parse method
     * @param startState state to start parsing in
     * @return parsed value
     * @throws ParseException 
     */
    private AbstractGCFValue parseInternal(eStates startState) throws ParseException
    {
        StringBuffer    token = new StringBuffer(42);
        eStates         state = startState;
        AbstractGCFValue    result = null;
        char            pCurrentChar;
        boolean         bExit = false;
        while(!bExit)
        {
            pCurrentChar = readNextNonWhite(eStates.STRING != state && eStates.STRING_ESC != state);
            switch(state)
            {
                case ROOT: /* Initial state */
                    if(null == result)
                        result = new GCFRoot();
                    if(isAlpha(pCurrentChar))
                    {
                        token.append(pCurrentChar);
                        state = eStates.ROOT_1;
                    }
                    else
                    {
                        throw new ParseException(mIndex);
                    }
                break;
                case ROOT_1: /* Inside name */
                    if(isAlphaNum(pCurrentChar))
                    {
                        token.append(pCurrentChar);
                    }
                    else if(isWhite(pCurrentChar))
                    {
                        result.setName(token.toString());
                        state=eStates.ROOT_2;
                    }
                    else
                    {
                        throw new ParseException(mIndex);
                    }
                break;
                case ROOT_2: /* After name expecting space or name */
                    if(isWhite(pCurrentChar))
                    {
                        // ignore
                    }
                    else if(isAlpha(pCurrentChar))
                    {
                        // The character is pushed back so the pair state rereads it as the first
                        // letter of the name.
                        mIndex--;
                        ((GCFRoot)result).addMember(parseInternal(eStates.PAIR));
                        state=eStates.PAIRS;
                    }
                    else
                    {
                        throw new ParseException(mIndex);
                    }
                break;
                case PAIR:// inside name=value pair
                    if(isAlphaNum(pCurrentChar))
                    {
                        token.append(pCurrentChar);
                    }
                    else if('=' == pCurrentChar)
                    {
                        // The whole value, including a nested compound, is parsed by the recursive
                        // call, which resumes after it.
                        result = parseInternal(eStates.VALUE);
                        // A '}' right after '=' gives no value
                        if(null == result)
                            throw new ParseException(mIndex);
                        result.setName(token.toString());
                        bExit = true;
                    }
                    else if(isWhite(pCurrentChar))
                    {
                        state = eStates.PAIR_1;
                    }
                    else
                    {
                        throw new ParseException(mIndex);
                    }                    
                break;
                case PAIR_1:// After readint space from pair
                    // This branch does nothing; only '=' is accepted after the space.
                    if(isWhite(pCurrentChar))
                    {
                        
                    }
                    if('=' == pCurrentChar)
                    {
                        result = parseInternal(eStates.VALUE);
                        if(null == result)
                            throw new ParseException(mIndex);
                        result.setName(token.toString());
                        bExit = true;
                    }
                    else
                    {
                        throw new ParseException(mIndex);
                    }
                break;
                case PAIRS: // After name=value pair
                    if(isWhite(pCurrentChar))
                    {
                        // Returning to ROOT_2 allows any number of whitespace-separated pairs
                        // after the root name.
                        state = eStates.ROOT_2;
                    }
                    else if((char)0 == pCurrentChar)
                    {
                        bExit = true;
                    }
                    else
                    {
                        throw new ParseException(mIndex);
                    }
                break;
                case STRUCT_PAIRS:// after name=value pair
                    if(',' == pCurrentChar)
                    {
                        state = eStates.STRUCT;
                    }
                    else if(isWhite(pCurrentChar))
                    {
                        
                    }
                    else if('}' == pCurrentChar)
                    {
                        bExit=true;
                    }
                    else
                    {
                        throw new ParseException(mIndex);
                    }
                break;
                case STRUCT:
                    if(null == result)
                        result = new GCFStruct();
                    if(isWhite(pCurrentChar))
                    {
                        //ignore
                    }
                    else if(isAlpha(pCurrentChar))
                    {
                        mIndex--;
                        ((GCFStruct)result).addMember(parseInternal(eStates.PAIR));
                        state=eStates.STRUCT_PAIRS;
                    }
                    else
                    {
                        throw new ParseException(mIndex);
                    }
                break;
                case LIST_ELEM: // Inside a list
                    AbstractGCFValue child;
                    if(null == result)
                        result = new GCFList();
                    // The value state is entered with '{' or ',' already consumed, so each element
                    // starts after its separator.
                    child = parseInternal(eStates.VALUE);
                    // A null child comes from '}' in the value state, which is how "{ }" becomes
                    // an empty list.
                    if(null != child)
                    {
                        // If the child cannot be added, addMember() throws an IllegalArgumentException 
                        ((GCFList)result).addMember(child);
                    }
                    state = eStates.LIST_ELEMS;
                break;
                case LIST_ELEMS: // After list element
                    if(',' == pCurrentChar)
                    {
                        // The comma is pushed back because LIST_ELEM throws away the character it
                        // reads.
                        mIndex--;
                        state = eStates.LIST_ELEM;
                    }
                    else if(isWhite(pCurrentChar))
                    {
                        // ignore it
                    }
                    else if('}' == pCurrentChar)
                    {
                        bExit=true;
                    }
                    else
                    {
                        throw new ParseException(mIndex);
                    }
                break;
                case STRING:
                    if(isStringTokenDelim(pCurrentChar))
                    {
                        // End of a string
                        result = new GCFString(token.toString());
                        bExit = true;
                    }
                    else if('\\' == pCurrentChar)
                    {
                        state = eStates.STRING_ESC;
                    }
                    else if(mIndex >= mStringToParse.length())
                    {
                        // The end sentinel was reached: the closing quote is missing
                        throw new ParseException(mIndex);
                    }
                    else 
                    {
                        token.append(pCurrentChar);
                    }                            
                break;
                case STRING_ESC:
                    // Any character after a backslash is taken as it is, which undoes the escaping
                    // in GCFString.getSerializedValue.
                    token.append(pCurrentChar);
                    state = eStates.STRING;                            
                break;
                case ENUM:
                    if(isAlphaNum(pCurrentChar))
                    {
                        token.append(pCurrentChar);
                    }
                    else if(isNumberEnumTokenDelim(pCurrentChar))
                    {
                        // Generate a new alphabetic token
                        result = new GCFEnum();
                        result.setValue(token.toString());
                        bExit=true;
                        // The delimiter is pushed back so the enclosing state sees the ',' or '}'
                        // that ended the token.
                        mIndex--;
                    }
                    else
                    {
                        throw new ParseException(mIndex);
                    }
                break;
                case VALUE: // Expecting one of a true or false, number and string
                    if(isAlpha(pCurrentChar))
                    {
                        mIndex--;
                        result = parseInternal(eStates.ENUM);
                        bExit=true;
                    }
                    else if(isNum(pCurrentChar))
                    {
                        mIndex--;
                        result = parseInternal(eStates.NUMBER);
                        bExit=true;
                    }
                    else if(isStringTokenDelim(pCurrentChar))
                    {
                        result = parseInternal(eStates.STRING);
                        bExit=true;
                    }
                    else if('{' == pCurrentChar)
                    {
                        // Can be either a list or struct. Remember the state
                        int iCurrentIndex = mIndex;// Store the current index
                        mIndex--;
                        try
                        {
                            // A list is tried first; a named member like "a=1" fails in ENUM on
                            // '=' and falls back to a struct.
                            result = parseInternal(eStates.LIST_ELEM);
                        }    
                        catch (Exception  parseerror)
                        {
                            // It was not a list so it must be a struct. Restore the index
                            mIndex = iCurrentIndex;
                            // Otherwise it is a struct
                            result = parseInternal(eStates.STRUCT);
                        }
                        bExit=true;
                    }
                    else if(isWhite(pCurrentChar))
                    {
                        // Ignore
                    }
                    else if('}' == pCurrentChar)
                    {
                        // Just move back. Might be the end of a struct or a root element
                        mIndex--;
                        bExit=true;
                    }
                    else
                    {
                        throw new ParseException(mIndex);
                    }
                break;
                case NUMBER: // First state in number after sign
                    if(isNum(pCurrentChar))
                    {
                        // A '-' is allowed only as the first character; "-" alone or a number out of
                        // int range fails GCFNumber.setValue, and parse gives null.
                        token.append(pCurrentChar);
                        state = eStates.NUMBER_1;
                    }
                    else
                    {
                        throw new ParseException(mIndex);
                    }
                break;
                case NUMBER_1: // This is any non-first state in gcf number
                    if(isDigit(pCurrentChar))
                    {
                        token.append(pCurrentChar);
                    }
                    else if(isNumberEnumTokenDelim(pCurrentChar))
                    {
                        result = new GCFNumber();
                        result.setValue(token.toString());
                        bExit=true;
                        mIndex--;
                    }
                    else
                    {
                        throw new ParseException(mIndex);
                    }
                break;
                default:
            }
        }
        return result;
    }
}
