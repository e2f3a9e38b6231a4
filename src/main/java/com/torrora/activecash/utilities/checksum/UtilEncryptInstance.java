/*
 * Per-object copy of the checksum helper: each instance keeps its own last checksum and timestamp
 * instead of sharing static ones. getChecksum takes the current timestamp from Utilities and
 * stores its normalized form. It turns the timestamp into twelve digits and mixes six of them with
 * payload characters into a PBKDF2 salt. Then it AES-encrypts the payload under the derived
 * 128-bit key and stores the Base64 result. Reading getmChecksum and getmDateTimeStamp on the same
 * instance after that call gives a matching pair, and failures reset both to empty.
 * decryptedString reads Base64 AES-CBC text under a key from the fixed password and salt.
 */
package com.torrora.activecash.utilities.checksum;

import android.util.Base64;

import com.torrora.activecash.utilities.Logger;
import com.torrora.activecash.utilities.Utilities;
import com.scottyab.aescrypt.AESCrypt;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class UtilEncryptInstance
{

	private final String TAG = UtilEncryptInstance.class.getSimpleName();

	/**
	 * This instance's latest checksum; empty before the first call or after a failure.
	 */
	private  String mChecksum = "";
	/**
	 * This instance's latest timestamp, as setmDateTimeStamp leaves it.
	 */
	private  String mDateTimeStamp = "";

	/*------------------------------------------------------------------------------------------------------------*/
	public  String GenerateSaltValue(String string, String str, String timeStamp)
	{

		// Timestamp digit pairs become indexes 0 to 9; twelve digits give six, and none leaves the
		// salt equal to str.
		List<Integer> timeStampToInt = SplitByLength(timeStamp, 2);
		StringBuilder stringBuilder = new StringBuilder();
		char ch;
		int length = string.length();

		for (Integer i : timeStampToInt)
		{
			// An out-of-range index doubles the payload until it is long enough: ab with index 5
			// grows to abab, then abababab, and character 5 is b. An empty payload makes charAt
			// throw.
			if (length <= i)
			{
				String str1 = string;
				int j = string.length();

				// Repeat the string until index i is in range
				while (--j < i && !str1.isEmpty())
				{
					str1 += str1;
					j = str1.length();
				}
				ch = str1.charAt(i);
			}

			else
				ch = i % 2 == 0 ? string.charAt(i) : string.charAt(length - 1 - i);

			// In range, even indexes count from the front and odd ones from the back: for world,
			// index 1 reads charAt(3), l.
			stringBuilder.append(ch);
		}
		// The fixed part str is placed in the middle, with the first half of the picks before it
		// and the rest after.
		return stringBuilder.substring(0, timeStampToInt.size() / 2) + str + stringBuilder.substring(timeStampToInt.size() / 2);
	}

	/*------------------------------------------------------------------------------------------------------------*/
	public List<Integer> SplitByLength(String str, int n)
	{

		List<Integer> res = new ArrayList<>();

		// Keeps the last decimal digit of each n-character chunk, so 4517 with n 2 gives [5, 7]; a
		// trailing shorter chunk is used as is, and a non-digit chunk throws
		// NumberFormatException.
		for (int i = 0; i < str.length(); i += n)
		{
			String chunk;
			int to = i + n;

			if (to < str.length())
				chunk = str.substring(i, to);

			else
				chunk = str.substring(i);

			res.add(Integer.parseInt(chunk) % 10);
		}
		return res;
	}

	/*------------------------------------------------------------------------------------------------------------*/
	private  String convertTimeStamp(String dateStr)
	{

		// Turns a 12-hour time with an AM/PM marker into twelve digits ordered ddMMyyHHmmss, using
		// the default locale for both formats.
		SimpleDateFormat sdfInput = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
		SimpleDateFormat sdfOutput = new SimpleDateFormat("dd/MM/yy HH:mm:ss");
		String outputDate = "";
		try
		{
			Date date = sdfInput.parse(dateStr);
			outputDate = sdfOutput.format(date);
			outputDate = outputDate.replace("/", "");
			outputDate = outputDate.replace(" ", "");
			outputDate = outputDate.replace(":", "");
		}
		catch (ParseException e)
		{
			// A string that does not parse yields the empty string.
			e.printStackTrace();
		}
		return outputDate;
	}

	/*------------------------------------------------------------------------------------------------------------*/

	public  String decryptedString(String encryptedData)
	{
		// Blank or null input is returned as given; crypto exceptions give null.
		String decrypted = encryptedData;

		Logger.d(TAG, "decryptedString: " + encryptedData);

		if (encryptedData != null && !encryptedData.trim().isEmpty())
		{
			try
			{
				SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
				// PBKDF2WithHmacSHA1 over the fixed password and salt, 1000 iterations, 128-bit
				// key.
				KeySpec spec = new PBEKeySpec("<PASSWORD>".toCharArray(), "<SALT>".getBytes(StandardCharsets.UTF_8), 1000, 128);
				Key key = factory.generateSecret(spec);
				SecretKeySpec AES_key = new SecretKeySpec(key.getEncoded(), "AES"); // new secret key with aes
				IvParameterSpec iv = new IvParameterSpec("IV_PLACEHOLDER16".getBytes(StandardCharsets.UTF_8));

				// creating cipher instance for CBC mode and PKCS7 padding
				Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

				//decrypting data
				cipher.init(Cipher.DECRYPT_MODE, AES_key, iv);

				// Expects unwrapped Base64; a mismatched key normally fails on padding and returns
				// null.
				byte[] decryptedValueBytes = cipher.doFinal(Base64.decode(encryptedData, Base64.NO_WRAP));

				Logger.d(TAG, "decryptedString = " + new String(decryptedValueBytes, StandardCharsets.UTF_8));

				decrypted = new String(decryptedValueBytes, StandardCharsets.UTF_8);
			}
			catch (NoSuchAlgorithmException | InvalidKeySpecException | NoSuchPaddingException | InvalidAlgorithmParameterException |
					InvalidKeyException | BadPaddingException | IllegalBlockSizeException e)
			{
				e.printStackTrace();
				decrypted = null;
			}
		}
		return decrypted;
	}
	/*---------------------------------------------------------------------------------------------------------------->*/

	public  String encryptedString(String timeStamp, String payloadString) throws NoSuchAlgorithmException, InvalidKeySpecException
	{
		String encryptedData = "";

		// An empty payload returns the empty string, while a null payload throws
		// NullPointerException.
		if (!payloadString.isEmpty())
		{
			String saltValue = GenerateSaltValue(payloadString, "<SALT>", timeStamp);

			char[] password = "<PASSWORD>".toCharArray();
			// The salt and payload bytes use the platform default charset; AES needs a 16-byte IV.
			byte[] salt = saltValue.getBytes();
			byte[] iv = "IV_PLACEHOLDER16".getBytes();

			// Getting the key
			SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
			KeySpec spec = new PBEKeySpec(password, salt, 1000, 128);
			Key key = factory.generateSecret(spec);

			// generate secret key from the generated key
			SecretKeySpec AES_key = new SecretKeySpec(key.getEncoded(), "AES"); // new secret key with aes

			byte[] encryptedValueBytes;

			try
			{
				// Any GeneralSecurityException clears this instance's fields and leaves the empty
				// result.
				encryptedValueBytes = AESCrypt.encrypt(AES_key, iv, payloadString.getBytes());
				encryptedData = Base64.encodeToString(encryptedValueBytes, Base64.NO_WRAP);
			}
			catch (GeneralSecurityException ignored)
			{
				mDateTimeStamp = "";
				mChecksum = "";
			}
		}
		return encryptedData;
	}

	public  String encryptedStringFingo(String timeStamp, String payloadString) throws NoSuchAlgorithmException, InvalidKeySpecException
	{
		String encryptedData = "";

		// An empty payload returns the empty string immediately.
		if (payloadString.isEmpty())
		{
			return encryptedData;
		}

		// Same derivation as encryptedString, but with a separate salt part, password and IV.
		String saltValue = GenerateSaltValue(payloadString, "<SALT_FINGO>", timeStamp);

		char[] password = "<PASSWORD_FINGO>".toCharArray();
		byte[] salt = saltValue.getBytes();
		byte[] iv = "IV_PLACEHOLDER_F".getBytes();

		// Getting the key
		SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
		KeySpec spec = new PBEKeySpec(password, salt, 1000, 128);
		Key key = factory.generateSecret(spec);

		// generate secret key from the generated key
		SecretKeySpec AES_key = new SecretKeySpec(key.getEncoded(), "AES"); // new secret key with aes

		byte[] encryptedValueBytes;
		try
		{
			encryptedValueBytes = AESCrypt.encrypt(AES_key, iv, payloadString.getBytes());
			encryptedData = Base64.encodeToString(encryptedValueBytes, Base64.NO_WRAP);
		}
		catch (GeneralSecurityException ignored)
		{
			mDateTimeStamp = "";
			mChecksum = "";
		}
		return encryptedData;
	}

	/*------------------------------------------------------------------------------------------------------------*/

	public  String getChecksum(String inputValue)
	{
		// Runs the checksum flow with the flag false.
		return getChecksum(inputValue, false);
	}

	private  String getChecksum(String inputValue, boolean isFingo)
	{
		Logger.d(TAG, "getChecksum inputValue = " + inputValue);

		String checkSum = "";
		// Utilities.getTimeStamp must return the dd/MM/yyyy hh:mm:ss a form; the stored copy is
		// taken before conversion.
		String DateTimeStamp = Utilities.getTimeStamp();
		setmDateTimeStamp(DateTimeStamp);

		DateTimeStamp = convertTimeStamp(DateTimeStamp);

		try
		{
			if (isFingo)
				checkSum = encryptedStringFingo(DateTimeStamp, inputValue);
			else
				checkSum = encryptedString(DateTimeStamp, inputValue);

			checkSum = encryptedString(DateTimeStamp, inputValue);
			// Stores the result; after a swallowed encryption failure this is the empty string,
			// with the timestamp already cleared.
			setmChecksum(checkSum);

		}
		catch (NoSuchAlgorithmException | InvalidKeySpecException e)
		{
			// Key derivation exceptions clear both fields and return the empty string.
			e.printStackTrace();
			mDateTimeStamp = "";
			mChecksum = "";
		}
		return checkSum;
	}
	/*------------------------------------------------------------------------------------------------------------*/

	public  String getChecksumFingo(String inputValue)
	{
		// Runs the checksum flow with the flag true.
		return getChecksum(inputValue, true);
	}

	/*------------------------------------------------------------------------------------------------------------*/

	public  String getmChecksum()
	{
		// Checksum from this instance's latest getChecksum call.
		return mChecksum;
	}

	/*------------------------------------------------------------------------------------------------------------*/

	public  String getmDateTimeStamp()
	{
		return mDateTimeStamp;
	}

	/*------------------------------------------------------------------------------------------------------------*/

	public  void setmChecksum(String mChecksum)
	{
		this.mChecksum = mChecksum;
	}

	/*------------------------------------------------------------------------------------------------------------*/
	public  void setmDateTimeStamp(String mDateTimeStamp)
	{
		// The third space-separated part becomes AM when it starts with a or A and PM otherwise,
		// so p q pm becomes p q PM; shorter input is stored unchanged, and null throws.
		String[] time = mDateTimeStamp.split(" ");
		if (time.length > 2)
		{
			if (time[2].charAt(0) == 'a' || time[2].charAt(0) == 'A')
				mDateTimeStamp = time[0] + " " + time[1] + " AM";
			else
				mDateTimeStamp = time[0] + " " + time[1] + " PM";
		}

		this.mDateTimeStamp = mDateTimeStamp;
	}

	/*------------------------------------------------------------------------------------------------------------*/

}
