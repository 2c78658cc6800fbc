/*
 * Mutable pair of int width and height, kept exactly as passed in.
 */
package app.layout;

public class Size {
   public int width;
   public int height;

   public Size(int width, int height) {
      this.width = width;
      this.height = height;
   }
}
