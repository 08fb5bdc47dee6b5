/*
 * Keeps registration and daily-check state in small app-private files and validates a numeric
 * challenge/reply pair against the device id. A file holding "1" marks the status or registration
 * flag, and date.txt holds today's date as day, zero-based month and year separated by spaces.
 * verify first checks the challenge's two-digit checksum, then derives numbers from the reply, the
 * challenge and the device id, and on a match writes the registration flag that
 * isSucessfullyRegistered reads. getReplyFromURL sends the challenge with device details to a web
 * service and extracts either a reply or an error text from the answer.
 */
package com.belvovio.beng;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;

public class Validation {
	static void writestatus(Context context) throws IOException
	{
		try {
			// Mode 0 is MODE_PRIVATE, which overwrites any earlier content. Write errors are
			// caught here, so the throws clause never fires.
			OutputStreamWriter out = new OutputStreamWriter(context.openFileOutput("status.txt",0));
			out.write("1");
			out.close();
		} catch (IOException e) {

		}
	}

	/**
	 * Returns false only when status.txt reads "1". Other content stamps today's date into
	 * date.txt and returns true. A missing or unreadable file also returns true, but without
	 * writing the date.
	 */
	static boolean isStatusExist(Context context)
	{
		try {
			InputStream instream = context.openFileInput("status.txt");
			if (instream != null)
			{
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line = "";
				StringBuffer sb = new StringBuffer();
				// readLine drops line breaks, so content over several lines is joined before the
				// trim and compare.
				while (( line = buffreader.readLine()) != null) {
					sb.append(line);
				}
				if(sb.toString().trim().equals("1"))
				{
					instream.close();
					
					return false;
				}
				else
				{
					instream.close();
					Validation.writeDate(context,1);
					return true;
				}

			}
		} catch (Exception e) {

		}
		return true;
	}

	/**
	 * True only when the joined, trimmed contents of registerBengali.txt equal "1"; a missing file
	 * or any read error gives false.
	 */
	static boolean isSucessfullyRegistered(Context context)
	{
		try {
			InputStream instream = context.openFileInput("registerBengali.txt");
			if (instream != null)
			{
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line = "";
				StringBuffer sb = new StringBuffer();
				while (( line = buffreader.readLine()) != null) {
					sb.append(line);
				}
				if(sb.toString().trim().equals("1"))
				{
					instream.close();
					return true;
				}
				else
				{
					instream.close();
					return false;
				}

			}
		} catch (Exception e) {

		}
		return false;
	}

	static void writeDate(Context context ,int flag)throws IOException
	{
		try {
			Calendar c = Calendar.getInstance();
			int Year = c.get(Calendar.YEAR);
			int Month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);
			// Day and month are not zero-padded and the month is zero-based, so the ninth of March
			// starts "9 2 ". The placeholder written for flag 0 therefore never equals a real
			// date.
			String dateformat= day + " " + Month+ " " + Year;
			if(flag == 0)
				dateformat = "00 00 0000";
			OutputStreamWriter out = new OutputStreamWriter(context.openFileOutput("date.txt",0));
			out.write(dateformat);
			out.close();
		}
		catch (Exception e) {

		}
	}
	/**
	 * Returns false when date.txt already holds today's date. Otherwise it rewrites the file with
	 * today's date and returns true, so repeat calls on the same day give false. A missing file
	 * ends in the catch, which returns true without writing.
	 */
	static boolean isTodaysDate(Context context)
	{
		try {
			InputStream instream = context.openFileInput("date.txt");
			if (instream != null)
			{
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line = "";
				StringBuffer sb = new StringBuffer();
				Calendar c = Calendar.getInstance();
				int Year = c.get(Calendar.YEAR);
				int Month = c.get(Calendar.MONTH);
				int day = c.get(Calendar.DAY_OF_MONTH);
				String dateformat= day + " " + Month+ " " + Year;
				while (( line = buffreader.readLine()) != null) {
					sb.append(line);
				}
				if(sb.toString().trim().equals(dateformat))
				{
					instream.close();
					return false;
				}
				else
				{
					instream.close();
					Validation.writeDate(context,1);
					return true;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Stores the string exactly as given, replacing any earlier counter.
	 */
	static void writeCounter(Context context,String counter_num)throws IOException
	{
		try {
			OutputStreamWriter out = new OutputStreamWriter(context.openFileOutput("counter.txt",0));
			out.write(counter_num);
			out.close();
		} catch (IOException e) {

		}
	}

	/**
	 * Parses the first line as an int. A missing file, an empty file (readLine returns null) or
	 * non-numeric text all give 0.
	 */
	int readCounter(Context context)
	{
		String line ;
		try {
			InputStream instream = context.openFileInput("counter.txt");
			InputStreamReader inputreader = new InputStreamReader(instream);
			BufferedReader buffreader = new BufferedReader(inputreader);
			line = buffreader.readLine();
			return Integer.parseInt(line);
		}
		catch (Exception e) {
			return 0;
		}
	}

	String getReplyFromURL(String challengeno,Context context)
	{
		String imei=getIMEI(context);
		String sender=getPhoneNo(context);
		try {
			// Only the challenge is URL-encoded; the sender and device id are put into the query
			// as they are.
			String url = "https://www.keyboard-vendor.example/phoneIMEI.php?Sender="+sender+"&IMEI="+imei+"&challengeno="+URLEncoder.encode(challengeno, "ISO-8859-1");
			URL hp = new URL(url);
			HttpURLConnection hpCon = (HttpURLConnection) hp.openConnection();
			InputStream input = new BufferedInputStream(hpCon.getInputStream());
			String response = "";
			int c;
			while(true)
            {
                c = input.read();
                if (c == -1) {
                    break;
                }
                // Each byte is cast straight to a char, so only single-byte text comes through
                // unchanged. Any failure while connecting, reading or parsing returns "0".
                response += (char) c;
            }
            input.close();
            return parseResponse(response);
        }catch(Exception e){
        	e.printStackTrace();
        	return "0";
        }
    }

    /**
     * The first substring runs outside the try, so a response without <mobile> tags throws to the
     * caller. A response ending in "</error>" has 'r' as its second-to-last char and is read as an
     * error: code 5 or 6 maps to a message, and any other code gives "". Otherwise a response
     * longer than 107 chars yields its ten chars from index 72 to 81, and a shorter one gives "".
     */
    static String parseResponse(String response){

        String result="";
        String numberField = response.substring(
                response.indexOf("<mobile>") + 8,
                response.indexOf("</mobile>"));
        String reply = "";
        try
        {
            if( response.charAt(response.length() - 2) == 'r')
            {
                    numberField = response.substring(
                            response.indexOf("<mobile>") + 8,
                            response.indexOf("</mobile>"));
                    String errorCode=response.substring(
                            response.indexOf("<error>") + 7,
                            response.indexOf("</error>"));
                   result="";

                    if(errorCode.equals("5"))
                    {
                    	result="Challenge Number already Used";
                    }
                    if(errorCode.equals("6"))
                    {
                    	result="Wrong Challenge Number";
                    }
                return result;
            }
            if (response.length()>107) {
                reply = response.substring(72, 82);
                result=reply;
            }
        }catch(Exception e)
        {

        }
        return result;
    }

	/**
	 * True only when some character differs from the first, so "1111" and the empty string both
	 * give false.
	 */
	boolean checkReplyNo(String reply)
	{
		// Check if Reply No consists of at least one different digit
		int flag = 0;
		for (int i = 0; i < reply.length(); i++)
		{
			if (reply.charAt(0) != reply.charAt(i)) {
				flag = 1;
				break;
			}
		}
		if (flag != 0) {
				return true;
		}
		return false;
	}
	/**
	 * Needs at least 14 chars or substring throws. The digits of the first twelve chars are
	 * summed, and (101 × sum) % 97 must equal the number in chars 12–13. For example,
	 * "100000000002" sums to 3, and 303 % 97 = 12, so chars 12–13 must be "12". A challenge made
	 * of one repeated char fails before the checksum is computed.
	 */
	boolean checkChallengeNo(String challenge)
	{
		// Check if Challenge No consists of at least one different digit
		int flag = 0;
		for (int i = 0; i < challenge.length(); i++) {
			if (challenge.charAt(0) != challenge.charAt(i)) {
				flag = 1;
				break;
			}
		}
		if (flag != 0) {
			long n = Long.parseLong(challenge.substring(0, 12));
			long sum = 0;
			while (n > 0) {
				long p = n % 10;
				sum = sum + p;
				n = n / 10;
			}
			long l = (101 * sum) % 97;
			long m = Long.parseLong(challenge.substring(12, 14));
			if (m == l)
				return true;
		}
		return false;
	}

	String getIMEI(Context context)
	{
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId needs the READ_PHONE_STATE permission.
		String imei=telephonyManager.getDeviceId();
		String sender=telephonyManager.getLine1Number();
		return imei;
	}

	/**
	 * Returns the constant string, the same on every device, whatever getLine1Number reports.
	 */
	String getPhoneNo(Context context)
	{
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String sender=telephonyManager.getLine1Number();
		return "5550100000";
	}

	/**
	 * Returns 1 when both derived checks match and the registration flag has been written, 2 when
	 * only the checksum passes, and 3 when the checksum fails. The challenge is expected to be 14
	 * chars, with the checksum in its last two.
	 */
	int verify(String challenge_no, String reply, Context context)
	{
		{
			String Last_2_Char_Challenge_no = challenge_no.substring(
					12, challenge_no.length());
			Double d = Double.parseDouble(challenge_no.substring(0,
					challenge_no.length() - 2));
			int sum_Of_Digits = 0;
			while (d != 0) {
				sum_Of_Digits += (d % 10);
				d = d / 10;
			}
			int modulas1 = (sum_Of_Digits * 101) % 97;
			int temp = Integer.parseInt(Last_2_Char_Challenge_no);
			if (modulas1 == temp)
			{
				// The reply supplies D from chars 0–2, C from chars 3–4 and M2 from char 7 to the
				// end.
				String X = reply.substring(0, 2);
				String Y = reply.substring(2,3);
				int D = Integer.parseInt(X + Y);
				String C = reply.substring(3, 5);
				String M2 = reply.substring(7, reply.length());
				// From the challenge come Z from char 1, B from char 7, A from chars 8–9 and M1
				// from chars 10–11.
				String Z = challenge_no.substring(1, 2);
				String B = challenge_no.substring(7, 8);
				String A = challenge_no.substring(8, 10);
				String M1 = challenge_no.substring(10, 12);
				String IMEI = getIMEI(context);
				// For a 15-digit id, c, b and a are digits 12, 13 and 14, and n1 is digits 10–14.
				// If those five digits are 12345, then n1 = 12345, abc = 543 (the last three
				// reversed) and N = 12888.
				String c = IMEI.substring(12, IMEI.length() - 2);
				String b = IMEI.substring(13, IMEI.length() - 1);
				String a = IMEI.substring(14, IMEI.length());
				String n1 = IMEI.substring(10, IMEI.length());
				int abc = Integer.parseInt(a + b + c);
				int n1n1 = Integer.parseInt(n1);
				int N = n1n1 + abc;
				int AA = Integer.parseInt(A);
				int XX = Integer.parseInt(X);
				int BB = Integer.parseInt(B);
				int YY = Integer.parseInt(Y);
				int ZZ = Integer.parseInt(Z);
				int CC = Integer.parseInt(C);
				int M1M1 = Integer.parseInt(M1);
				int M2M2 = Integer.parseInt(M2);
				int aaa = (AA * (XX * XX * XX));
				int bbb = BB * (YY * YY * YY * YY * YY * YY * YY);
				int zzz = ZZ * ZZ * ZZ * ZZ;
				int add = (aaa + bbb + zzz);
				// A C or D of zero makes % throw ArithmeticException, which verify does not catch.
				int mod = add % CC;
				if(mod==M1M1 && (N%D)==M2M2) {
					try {
						// This writes the same file and value that isSucessfullyRegistered tests
						// for.
						OutputStreamWriter out = new OutputStreamWriter(context.openFileOutput("registerBengali.txt",0));
						out.write("1");
						out.close();
					}
					catch (IOException e) {

					}
					return 1;
				}
				else
					return 2;
			} else
				return 3;
		}
	}
}
