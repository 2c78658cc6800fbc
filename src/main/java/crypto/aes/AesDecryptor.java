/*
 * Decodes base-64 text into AES ciphertext and decrypts it into a UTF-8 string. The key is the raw
 * bytes of the password, and the one Cipher built in the constructor is set up again on every
 * decrypt call. decrypt runs the base-64 decoding inline on a Base64Decoder's buffer, alphabet and
 * state, trims the buffer to the bytes written, then decrypts.
 */
package crypto.aes;

import app.codec.Base64Decoder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor
{
		public SecretKeySpec key;
		public Cipher 				cipher;
		
    public AesDecryptor(String password) 
    {
    	// getBytes uses the platform default charset; AES takes only 16, 24 or 32 key bytes, so
    	// any other length fails at cipher.init.
    	key = new SecretKeySpec(password.getBytes(), "AES");

	try
	{
	    cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
	}
	catch (Exception e)
	{
	    throw new IllegalStateException(e);
	}	
    }

		public String decrypt(String encryptedText) 
		{
			byte[] b = encryptedText.getBytes();
			// Three bytes per four characters is the upper bound; 8 characters give a 6-byte
			// buffer, and padding or skipped characters leave it partly used.
			Base64Decoder decoder = new Base64Decoder(0, new byte[(b.length * 3) / 4]);

			// Base-64 decoding of the whole input; alphabet value -1 means "skip", -2 means "="
			boolean process = decoder.state != 6;
			if(process)
			{
				int state = decoder.state;
				int value = decoder.value;
				byte[] output = decoder.output;
				int[] alphabet = decoder.alphabet;
				int op = 0;
				int p = 0;
				int len = b.length;

				while(p < len)
				{
					// A negative skip or padding value stays negative when shifted, so the
					// combined value turns negative and that group goes to the per-character
					// switch.
					if(state == 0)
					{
						// Fast path: four characters at a time
						while(p + 4 <= len
								&& (value = (alphabet[b[p] & 0xff] << 18)
										| (alphabet[b[p + 1] & 0xff] << 12)
										| (alphabet[b[p + 2] & 0xff] << 6)
										| alphabet[b[p + 3] & 0xff]) >= 0)
						{
							output[op + 2] = (byte) value;
							output[op + 1] = (byte) (value >> 8);
							output[op] = (byte) (value >> 16);
							op += 3;
							p += 4;
						}
						if(p >= len) break;
					}

					int d = alphabet[b[p++] & 0xff];
					// States 0 to 3 count characters in the current group, 4 means one padding
					// sign after two characters, 5 means padding is complete, and 6 on the decoder
					// marks failure.
					switch(state)
					{
						case 0:
							if(d >= 0)
							{
								value = d;
								state++;
							}
							else if(d != -1) process = false;
							break;
						case 1:
							if(d >= 0)
							{
								value = (value << 6) | d;
								state++;
							}
							else if(d != -1) process = false;
							break;
						case 2:
							if(d >= 0)
							{
								value = (value << 6) | d;
								state++;
							}
							else if(d == -2)
							{
								output[op++] = (byte) (value >> 4);
								state = 4;
							}
							else if(d != -1) process = false;
							break;
						case 3:
							if(d >= 0)
							{
								value = (value << 6) | d;
								output[op + 2] = (byte) value;
								output[op + 1] = (byte) (value >> 8);
								output[op] = (byte) (value >> 16);
								op += 3;
								state = 0;
							}
							else if(d == -2)
							{
								output[op + 1] = (byte) (value >> 2);
								output[op] = (byte) (value >> 10);
								op += 2;
								state = 5;
							}
							else if(d != -1) process = false;
							break;
						case 4:
							if(d == -2) state++;
							else if(d != -1) process = false;
							break;
						case 5:
							if(d != -1) process = false;
							break;
					}
					if(!process) break;
				}

				if(process)
				{
					// Flush the remaining bits
					switch(state)
					{
						// One leftover character holds only 6 bits and a lone padding sign lacks
						// its pair, so both fail; two or three unpadded characters give 1 or 2
						// bytes.
						case 1:
						case 4:
							process = false;
							break;
						case 2:
							output[op++] = (byte) (value >> 4);
							break;
						case 3:
							output[op++] = (byte) (value >> 10);
							output[op++] = (byte) (value >> 2);
							break;
					}
				}

				if(process)
				{
					decoder.state = state;
					decoder.op = op;
				}
				else decoder.state = 6;
			}
			if(!process) throw new IllegalArgumentException("bad base-64");
			
			byte[] encrypted = decoder.output;
			if(decoder.op != encrypted.length)
			{
				byte[] trimmed = new byte[decoder.op];
				System.arraycopy(encrypted, 0, trimmed, 0, decoder.op);
				encrypted = trimmed;
			}
			
			try 
			{
				// Key, padding and charset failures all surface as IllegalStateException.
				cipher.init(Cipher.DECRYPT_MODE, key);
				return new String(cipher.doFinal(encrypted), "UTF-8");
			}
			catch (Exception e) 
			{
				throw new IllegalStateException(e);
			}
    }
}
