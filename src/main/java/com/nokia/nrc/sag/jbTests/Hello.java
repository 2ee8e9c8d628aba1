/*
 * Shows a list of greetings, and each entry opens a canvas that draws that greeting, with a back
 * command that returns to the list and an exit command that ends the MIDlet. The constructor
 * creates one canvas per greeting in the same loop that fills the list, so list index i selects
 * canvases[i].
 */
package com.nokia.nrc.sag.jbTests;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

public class Hello extends MIDlet implements CommandListener {

  Display myDisplay;
  List list;
  private Command exitCmd;
  private Command backCmd;
  MyCanvas[] canvases;
  private String[] greetings = {"Hello, Bertalan!", "Hi, Kornel!", "Szia, Vilmos!", "Haliho, Tibor!"};

  public Hello() {
    canvases = new MyCanvas[greetings.length];
    list = new List("Hello JavaAPI", List.IMPLICIT);
    exitCmd = new Command("Exit", Command.EXIT, 1);
    list.addCommand(exitCmd);

    list.setCommandListener(this);
    backCmd = new Command("Back to List", Command.BACK, 1);
    for (int i = 0; i < greetings.length; i++) {
      list.append(greetings[i], null);
      canvases[i] = new MyCanvas(this, greetings[i]);
      canvases[i].addCommand(backCmd);
      // One shared backCmd serves all canvases, and commandAction handles it for any displayable
      // other than the list.
      canvases[i].setCommandListener(this);
    }

    myDisplay = Display.getDisplay(this);
  }

  public void commandAction(Command cmd, Displayable d) {
    if (d == list) {
      if (cmd == List.SELECT_COMMAND) {
        // Relies on the list and canvases being filled in the same order, so the selected index is
        // always a valid array index.
        myDisplay.setCurrent(canvases[list.getSelectedIndex()]);
      }
      else if (cmd == exitCmd) {
        destroySelf();
        notifyDestroyed();
      }
    }
    else if (cmd == backCmd) {
      myDisplay.setCurrent(list);
    }
  }

  public void destroyApp(boolean unconditional) {
    destroySelf();
  }

  private void destroySelf() {
  }

  public void pauseApp() {
  }

  /**
   * Shows the list only when nothing is current, so a resumed MIDlet keeps the canvas it was
   * showing.
   */
  public void startApp() {
    if (myDisplay.getCurrent() == null) {
      myDisplay.setCurrent(list);
    }
  }

  static class MyCanvas extends Canvas {

    String greeting;
    private final Hello owner;

    MyCanvas(Hello owner, String greeting) {
      this.owner = owner;
      this.greeting = greeting;
    }

    public void paint(Graphics g) {
      // Clears a fixed 96 by 65 pixel area to white, then draws the greeting in black with its
      // bottom-left corner at (22, 25).
      g.setColor(0xffffff);
      g.fillRect(0, 0, 96, 65);
      g.setColor(0);
      g.drawString(greeting, 22, 25, Graphics.BOTTOM | Graphics.LEFT);
    }
  }
}
