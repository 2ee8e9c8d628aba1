/*
 * Runs a MIDlet that opens on a list with a scrolling ticker and, on selection, switches to a
 * timed alert, a second alert or a form of text items and gauges. The constructor builds every
 * screen and registers this object as command listener on the list and the form. startApp shows
 * the list only when no screen is current yet. commandAction routes list selections by index,
 * sends the form's back command to the list, and passes the exit command through cleanup to
 * notifyDestroyed.
 */
package com.nokia.nrc.sag.jbTests;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;


public class AttilaDemo extends MIDlet implements CommandListener {
  Display myDisplay;
  Alert timedAlert;
  Alert longAlert;
  Form form;
  Ticker ticker;
  Gauge gauge;
  Gauge gauge2;
  StringItem stringItem1;
  StringItem stringItem2;
  StringItem stringItem3;
  StringItem stringItem4;
  StringItem stringItem5;
  StringItem stringItem6;
  StringItem stringItem7;
  StringItem stringItem8;
  int index = 0;
  List list;
  private Command exitCmd;
  private Command backCmd;
  private String[] screens = {"Timed Alert", "Modal Alert", "Form"};

  public AttilaDemo() {
    timedAlert = new Alert("Timed Alert");
    timedAlert.setString("ALERT!!!!");
    // Timeout is in milliseconds, so this alert dismisses itself after five seconds, while
    // longAlert sets none and keeps the device's default timeout.
    timedAlert.setTimeout(5000);

    longAlert = new Alert("Long Alert");
    longAlert.setString("long alert text: ALERT, ALERT & ALERT!! alert1 alert2 alert3 alert4 alert5 alert6 alert7 " +
      "alert7 alert9 i tak dalse...");

    // Only the form carries this command, and commandAction matches it by reference, so any screen
    // given backCmd returns to the list.
    backCmd = new Command("Back to List", Command.BACK, 1);
    form = new Form("Form");
    form.addCommand(backCmd);
    form.setCommandListener(this);

    // Interactive gauges: this one ranges from 0 to 10 starting at 8, and the next from 0 to 33
    // starting at 11.
    gauge = new Gauge("A long text for gauge a short text for gauge", true, 10, 8);
    gauge2 = new Gauge("gauge-label", true, 33, 11);

    stringItem1 = new StringItem("Label", "als\u00f3");
    stringItem2 = new StringItem("Labe2", "fels\u00f5");
    stringItem3 = new StringItem("Labe3", "kir\u00e1ly");
    stringItem4 = new StringItem("Labe4", "\u00c1sz");
    stringItem5 = new StringItem("Labe5", "Joker");
    stringItem6 = new StringItem("Labe6", "\u00c1sssssssssssssz");
    stringItem7 = new StringItem("Labe7", "Jokerssssssssssss");
    stringItem8 = new StringItem("Labe8", "Jokers8888");

    // Items are appended out of numeric order (1, 2, 3, 6, both gauges, 7, 8, 5, 4), and this
    // append order sets their top-to-bottom order on the form.
    form.append(stringItem1);
    form.append(stringItem2);
    form.append(stringItem3);
    form.append(stringItem6);

    form.append(gauge);
    form.append(gauge2);

    form.append(stringItem7);
    form.append(stringItem8);
    form.append(stringItem5);
    form.append(stringItem4);

    // In an IMPLICIT list, choosing an entry fires List.SELECT_COMMAND, and the append order below
    // gives the indexes that commandAction switches on.
    list = new List("Some Screens", List.IMPLICIT);
    list.append("Timed Alert", null);
    list.append("Modal Alert", null);
    list.append("Form", null);
    exitCmd = new Command("Exit", Command.EXIT, 1);
    list.addCommand(exitCmd);

    list.setCommandListener(this);

    ticker = new Ticker("ha-ha-ha This is a very-very long ticker text! \u00dagy \u00e1m!");
    list.setTicker(ticker);

    myDisplay = Display.getDisplay(this);
  }

  public void commandAction(Command cmd, Displayable d) {
    if (d == list) {
      // Indexes 0 to 2 match the three appended entries, and any other index falls through and
      // leaves the display unchanged.
      if (cmd == List.SELECT_COMMAND) {
        switch (list.getSelectedIndex()) {
          case 0:
            // An Alert shown without a next screen returns to the screen that was current before
            // it, here the list, once it is dismissed.
            myDisplay.setCurrent(timedAlert);
            break;
          case 1:
            myDisplay.setCurrent(longAlert);
            break;
          case 2:
            myDisplay.setCurrent(form);
            break;
        }
      }
      else if (cmd == exitCmd) {
        // Cleanup runs first because notifyDestroyed does not lead the platform to call
        // destroyApp.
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
   * Sets the list only on first start, so after a pause whatever screen was current stays shown.
   */
  public void startApp() {
    if (myDisplay.getCurrent() == null) {
      myDisplay.setCurrent(list);
    }
  }
}
