/*
 * Drives the Hello MIDlet through a headless Host. It picks a greeting from the list, paints the
 * canvas that opens onto an offscreen image, and checks the pixels. It also checks navigation back
 * and exit, and that a resume keeps the same canvas.
 */
package com.nokia.nrc.sag.jbTests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.junit.Test;

public class HelloTest {

  @Test
  public void greetingOpensItsCanvasAndBackAndExitWork() {
    Host host = new Host(Hello.class);
    List list = host.await(List.class, "Hello JavaAPI");
    Host.assertEntries(list, "Hello, Bertalan!", "Hi, Kornel!", "Szia, Vilmos!", "Haliho, Tibor!");

    host.select(list, 2);
    // A null title matches only a screen whose getTitle is also null, because await compares with
    // Objects.equals.
    Hello.MyCanvas canvas = host.await(Hello.MyCanvas.class, null);
    assertEquals("Szia, Vilmos!", canvas.greeting);

    // Paint onto red: the 96x65 area turns white, with dark text that ends above y 25.
    Image image = Image.createImage(96, 65);
    Graphics g = image.getGraphics();
    // The red fill makes any pixel that paint leaves untouched fail the check below.
    g.setColor(0xff0000);
    g.fillRect(0, 0, 96, 65);
    canvas.paint(g);
    int[] pixels = new int[96 * 65];
    image.getRGB(pixels, 0, 96, 0, 0, 96, 65);
    int dark = 0;
    for (int y = 0; y < 65; y++) {
      for (int x = 0; x < 96; x++) {
        int rgb = pixels[y * 96 + x] & 0xffffff;
        // Red must equal blue, so grey and white pass while pure red fails, with 255 against 0.
        assertEquals("no red left at " + x + "," + y, rgb & 0xff, rgb >> 16);
        if (rgb != 0xffffff) {
          assertTrue("text at " + x + "," + y, x >= 22 && y < 25);
        }
        // This compares the packed RGB value, so black (0) counts as dark.
        if (rgb < 0x808080) {
          dark++;
        }
      }
    }
    // More than 20 dark pixels show that text was actually drawn.
    assertTrue(dark > 20);

    host.command("Back to List");
    assertSame(list, host.await(List.class, "Hello JavaAPI"));
    host.command("Exit");
    host.awaitExit();
  }

  @Test
  public void resumeKeepsTheCanvas() throws Exception {
    Host host = new Host(Hello.class);
    host.select(host.await(List.class, "Hello JavaAPI"), 0);
    // The canvas has no title, so null is the title to match.
    Canvas canvas = host.await(Canvas.class, null);
    host.pauseAndResume();
    assertSame(canvas, host.settled());
  }
}
