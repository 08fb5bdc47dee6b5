/*
 * Holds shared static prompt strings and characters, plus a signature string that starts empty.
 */
package com.belvovio.beng;

public class StringFile 
{
	static String yesno="Click Yes / No";
	static String selectone="Select at least one word";
	static String mSignature="";
	static char first_Dot='\u0965';
	static char second_Dot='\u0964';
	static char space_Delete=' ';
}
