/*
 * Canvas whose paint draws only an empty string at the top-left corner.
 */
package com.nokia.nrc.sag.jbTests;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

class myCanvas extends Canvas {
  protected void paint(Graphics g) {
    g.drawString("", 0, 0, Graphics.TOP | Graphics.LEFT);
  }
}
