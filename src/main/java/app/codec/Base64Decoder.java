/*
 * Holds the fields of a decoder's state machine that the AES decryptor reads.
 */
package app.codec;

/**
 * The decoder state that {@code crypto.aes.AesDecryptor} reads. The project hides its own strings
 * behind that decryptor, and this build decodes none of them: the state starts as the error state
 * (6), so every decrypt reports bad input and callers that fall back use the raw resource text.
 */
public class Base64Decoder
{
    public int state = 6;
    public int value;
    public int op;
    public byte[] output;
    public int[] alphabet;

    /**
     * Keeps only the given output buffer; flags is not kept, and every other field keeps its
     * initial value.
     */
    public Base64Decoder(int flags, byte[] output)
    {
        this.output = output;
    }
}
