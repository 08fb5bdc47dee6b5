/*
 * Builds the candidate-key rows for the next keystroke from the text typed so far. newBigramArray
 * maps the typed characters to codes through characterMap, looks those codes up in line-per-entry
 * asset files named in INIT_GRAMS and MID_GRAMS, merges the hits and drops repeats. It then maps
 * the result back to Unicode and splits the first 66 characters into six rows of 11, which it
 * hands to CleverTexting. getPredictionfromFile and findValue do the file lookup, and
 * getUnicodeString does the reverse mapping. The static block computes the largest INIT_GRAMS size
 * once, at class load.
 */
package com.belvovio.beng;

import android.content.Context;

import java.io.InputStream;
import java.util.Vector;

public class Pridict implements Resources
{
	/**
	 * Both values are set only by the static block below.
	 */
	static int MAXIMUM_LEN=0;
	static char INIT_CHAR=0;
	static 
	{
		// The size n of each INIT_GRAMS entry is the digit at index 3 of its second string. A
		// non-digit there, or an empty INIT_GRAMS, fails class initialization. Example: digits 2,
		// 4, 4 give MAX 4 and keep the first 4-entry's char 0, since only a strictly greater value
		// replaces it.
		int MAX=Integer.parseInt(String.valueOf(INIT_GRAMS[0][1].charAt(3)));
		INIT_CHAR=INIT_GRAMS[0][1].charAt(0);
		for (int i = 1; i < INIT_GRAMS.length; i++) 
		{
			if(Integer.parseInt(String.valueOf(INIT_GRAMS[i][1].charAt(3)))>MAX)
			{
				MAX=Integer.parseInt(String.valueOf(INIT_GRAMS[i][1].charAt(3)));
				INIT_CHAR=INIT_GRAMS[i][1].charAt(0);
			}
		}
		MAXIMUM_LEN=MAX;
	}
	/** create new array for bigram characters
	 * @param c - text typed by the user
	 */
	public static void newBigramArray(String c,Context context)
	{
		char [] chars=new char[33*2];
		char [] array1=new char[11];// 11 number of max bigram in once array
		char [] array2=new char[11];
		char [] array3=new char[11];
		char [] array4=new char[11];
		char [] array5=new char[11];
		char [] array6=new char[11];
		StringBuffer sb=new StringBuffer();
		StringBuffer codes=new StringBuffer();
		try
		{
			// Empty text, a lone period or a lone space means there is no context, so the fixed
			// INITIAL_CHAR and TOTAL_CHAR are used instead of lookups. A null c throws here and
			// ends in the catch below.
			if(c.equals(".")||c.equals(" ")||c.length()==0)
			{
				sb.append(INITIAL_CHAR+TOTAL_CHAR);
			}
			else
			{
				for (int i=0;i<c.length();i++) 
				{
					// Reverse lookup: every characterMap row whose second column equals the typed
					// char adds its first column. Unmapped chars add nothing, so str can be
					// shorter than c.
					for (int j=0;j<characterMap.length;j++) 
					{
						if(characterMap[j][1]==c.charAt(i))
						{
							codes.append(characterMap[j][0]);
						}
					}
				}
				String str = codes.toString(); 
				int len=str.length();
				// Only contexts of up to four codes use INIT_GRAMS. The first file whose n equals
				// len and has a matching line wins.
				if (len<=4) 
				{
					for (int i=0;i<INIT_GRAMS.length;i++) 
					{
						int ngram=Integer.parseInt(String.valueOf(INIT_GRAMS[i][1].charAt(3)));
						if (ngram==len) 
						{
							String predic = getPredictionfromFile(INIT_GRAMS[i][0], str, context);
							if (predic!=null)
							{
								sb.append(predic);
								break;
							}
						}
					}
				}

				len=str.length();
				int st=0;
				// Tries each suffix of str, longest first, against a MID_GRAMS file of the same
				// length. For codes "abc" it looks up "abc", "bc", then "c", and stops once the
				// suffix is empty. Each suffix adds at most one prediction.
				while (len>0) 
				{
					String s=str.substring(st,str.length());
					len=s.length();
					if(len==0)
						break;
					for (int i=0;i<MID_GRAMS.length;i++) 
					{
						int ngram=Integer.parseInt(String.valueOf(MID_GRAMS[i][1].charAt(3)));
						if (ngram==len) 
						{
							String predic = getPredictionfromFile(MID_GRAMS[i][0], s, context);
							if (predic!=null) 
							{
								sb.append(predic);
								break;
							}
						}
					}
					if (st<str.length())
						st++;
				}
				// Because repeats are removed below, TOTAL_CHAR's characters that were not already
				// predicted end up after the predictions.
				sb.append(TOTAL_CHAR);
			}
			char [] remain = new char[sb.length()];
			for (int i=0;i<sb.length();i++) {
				remain[i]=sb.charAt(i);
			}
			// Zeroes every later repeat of a char and keeps first occurrences in order, so "abca"
			// becomes "abc". A zero char already in the input is dropped too.
			char temp=remain[0];
			for (int i=0;i<remain.length-1;i++) {
				temp=remain[i];
				for (int j=i+1;j<remain.length;j++) {
					if(temp==remain[j])
						remain[j]=0;
				}
			}
			StringBuffer unique=new StringBuffer();
			for (int i=0;i<remain.length;i++) {
				if(remain[i]!=0)
					unique.append(remain[i]);
			}
			StringBuffer letters = new StringBuffer(getUnicodeString(unique.toString()));
			System.out.println(" length "+letters.length()+" uni "+letters.toString());
			String remainingchars="\u0964\u0965,?!*";
			letters.append(remainingchars);
			System.out.println(" length "+letters.length()+" uni "+letters.toString());
			// letters must hold at least 66 chars. Otherwise charAt throws, the catch prints it,
			// and CleverTexting keeps its previous rows.
			for (int i=0;i<66;i++) {
				chars[i]=letters.charAt(i);
			}
			int c1=0;
			for (int i = 0; i < array1.length; i++) {
				array1[i]=chars[c1++];
			}
			for (int i = 0; i < array2.length; i++) {
				array2[i]=chars[c1++];
			}
			for (int i = 0; i < array3.length; i++) {
				array3[i]=chars[c1++];
			}
			for (int i = 0; i < array4.length; i++) {
				array4[i]=chars[c1++];
			}
			for (int i = 0; i < array5.length; i++) {
				array5[i]=chars[c1++];
			}
			for (int i = 0; i < array6.length; i++) {
				array6[i]=chars[c1++];
				System.out.println("array 6 "+array6[i]);
			}
			// The rows are chars 0-10, 11-21 and so on up to 55-65, and array1 becomes the active
			// mode.
			CleverTexting.switchArray=new char[][]{array1,array2,array3,array4,array5,array6};
			CleverTexting.setMode(array1);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	/** get Unicode character form given Barah characters 
	 * @param s - barah characters
	 * @return - String which contains unicode characters corresponding to input barah characters
	 */
	public static String getUnicodeString(String s)
	{
		StringBuffer sb=new StringBuffer();
		for (int i=0;i<s.length();i++) 
		{
			// Each code char adds the Unicode char of every matching row. Unknown codes vanish,
			// and duplicate rows add more than one char.
			for (int j=0;j<characterMap.length;j++) 
			{
				if(s.charAt(i)==characterMap[j][0])
				{
					sb.append(characterMap[j][1]);
				}
			}
		}
		return sb.toString();
	}
	/**
	 * Reads the whole asset named filename as UTF-8 text and returns the value on its first line
	 * that begins with userinput. It returns null when the asset cannot be opened or no line
	 * matches; errors are printed, not thrown.
	 */
	private static String getPredictionfromFile(String filename,String userinput,Context context)
	{
		String prediction=null;
		try (InputStream in=context.getAssets().open(filename))
		{
			int i = in.available();
			byte[] b = new byte[i];
			in.read(b,0,in.available());
			prediction = findValue(new String(b, "UTF-8"), "\n", userinput);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return prediction;
	}
	/**
	 * Splits on any character in delimiter, skipping empty tokens, and returns the rest of the
	 * first token that starts with key.
	 */
	public static String findValue(String plainText, String delimiter,String key) {

		String value  = null;
		StringBuffer token = new StringBuffer();
		Vector<String> tokens = new Vector<String>();
		// split on the delimiter characters.
		char[] chars = plainText.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			if (delimiter.indexOf(chars[i]) != -1) {
				if (token.length() > 0) {
					tokens.addElement(token.toString());
					token.setLength(0);
				}
			} else {
				token.append(chars[i]);
			}
		}
		if (token.length() > 0) {
			tokens.addElement(token.toString());
		}
		// convert to array
		String[] tokenArray = new String[tokens.size()];
		for (int i = 0; i < tokenArray.length; i++) {
			tokenArray[i] = tokens.elementAt(i);
			if (tokenArray[i].startsWith(key)) {
				// Skips one character after the key as a separator, so token "ab xyz" with key
				// "ab" gives "xyz". startsWith is only a prefix test, so key "ab" also matches
				// "abc yz" and gives " yz". A token equal to the key makes substring throw.
				value = tokenArray[i].substring(key.length()+1, tokenArray[i].length());
				break;
			}
		}
		return value;
	}
	/**
	 * Splits the same way as findValue but returns every token. Runs of delimiters yield no empty
	 * tokens, so "a\n\nb" with "\n" gives {"a", "b"}.
	 */
	public static String[] tokenizeText(String plainText, String delimiter) {

		StringBuffer token = new StringBuffer();
		Vector<String> tokens = new Vector<String>();
		// split on the delimiter characters.
		char[] chars = plainText.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			if (delimiter.indexOf(chars[i]) != -1) {
				if (token.length() > 0) {
					tokens.addElement(token.toString());
					token.setLength(0);
				}
			} else {
				token.append(chars[i]);
			}
		}
		if (token.length() > 0) {
			tokens.addElement(token.toString());
		}
		// convert to array
		String[] tokenArray = new String[tokens.size()];
		for (int i = 0; i < tokenArray.length; i++) {
			tokenArray[i] = tokens.elementAt(i);
		}
		return tokenArray;
	}

}
