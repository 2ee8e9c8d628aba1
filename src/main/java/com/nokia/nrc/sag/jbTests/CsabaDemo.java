/*
 * Builds a single form that shows one of each common MIDP item type, followed by images placed
 * with different layouts and mixed with plain strings, so a device's rendering of them can be
 * checked. The constructor loads three images from application resources. startApp calls
 * startTest, which builds the form, adds the ticker and exit command, and makes the form current.
 * The exit command runs destroyApp and then notifyDestroyed.
 */
package com.nokia.nrc.sag.jbTests;

import java.io.IOException;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;


public class CsabaDemo extends MIDlet implements CommandListener {
  private Display display = null;
  private Form form = null;
  private Ticker ticker = null;
  private Image small = null;
  private Image large = null;
  private Image flag = null;
  private Command exitCommand = new Command("Exit", Command.EXIT, 1);

  public CsabaDemo() {
    display = Display.getDisplay(this);
    // Paths are absolute resource names inside the application JAR, and a failed load leaves the
    // field null.
    small = loadImage("/com/nokia/nrc/sag/jbTests/icons/bomb.png");
    large = loadImage("/com/nokia/nrc/sag/jbTests/icons/big.png");
    flag = loadImage("/com/nokia/nrc/sag/jbTests/icons/flag.png");
  }

  public void commandAction(Command c, Displayable d) {
    if (c == exitCommand) {
      try {
        // Called directly because notifyDestroyed does not make the platform call destroyApp; with
        // false the MIDlet may refuse by throwing, but the exception is ignored and exit goes
        // ahead.
        destroyApp(false);
      }
      catch (MIDletStateChangeException ex) {
      }
      notifyDestroyed();
    }
  }

  public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
  }

  /**
   * Returns the loaded image, or, when createImage throws IOException, prints the exception and
   * returns null.
   */
  private Image loadImage(String fileName) {
    Image img = null;
    try {
      img = Image.createImage(fileName);
    }
    catch (IOException ex) {
      System.out.println(ex);
    }
    return img;
  }

  public void pauseApp() {
  }

  public void startApp() throws MIDletStateChangeException {
    // Each call builds a fresh form, so resuming after a pause replaces the form and resets any
    // entered values.
    startTest();
  }

  private void startTest() {
    String items[] = {"First", "Second", "Third", "Forth", "Last"};
    // Runs parallel to items, and the null at index 3 leaves the fourth entry without an image.
    Image images[] = {flag, flag, flag, null, flag};

    form = new Form("All items");
    ticker = new Ticker("This form contains: DateField(DATE_TIME mode), Gauge(interactive mode), StringItem," +
      " TextField(NUMERIC mode), ChoiceGroup(MULTIPLE), ImageItems with different layouts");

    form.setTicker(ticker);
    form.append(new DateField("DateField:", DateField.DATE_TIME));
    form.append(new Gauge("Gauge:", true, 10, 3));

    form.append(new StringItem("StringItem:", "text and more text"));
    // The initial text 1234 satisfies the NUMERIC constraint, and the field accepts up to 1000
    // characters.
    form.append(new TextField("TextField:", "1234", 1000, TextField.NUMERIC));
    form.append(new ChoiceGroup("ChoiceGroup:", Choice.MULTIPLE, items, images));

    // The large and the small image each appear with left, center and right layout so the three
    // can be compared.
    form.append(new ImageItem("Left:", large, ImageItem.LAYOUT_LEFT, "alter text"));
    form.append(new ImageItem("Center:", large, ImageItem.LAYOUT_CENTER, "alter text"));
    form.append(new ImageItem("Right:", large, ImageItem.LAYOUT_RIGHT, "alter text"));
    form.append(new ImageItem("Left:", small, ImageItem.LAYOUT_LEFT, "alter text"));
    form.append(new ImageItem("Center:", small, ImageItem.LAYOUT_CENTER, "alter text"));
    form.append(new ImageItem("Right:", small, ImageItem.LAYOUT_RIGHT, "alter text"));

    // Three text-image-text groups compare a centered image with a newline before it, a newline
    // after it and neither.
    form.append("text before image");
    form.append(new ImageItem("Center+newline before:", small, ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_NEWLINE_BEFORE, "alter text"));
    form.append("text after image");
    form.append("text before image");
    form.append(new ImageItem("Center+newline after:", small, ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "alter text"));
    form.append("text after image");
    form.append("text before image");
    form.append(new ImageItem("Center:", small, ImageItem.LAYOUT_CENTER, "alter text"));
    form.append("text after image");

    form.append("strings and images");
    // Appending a String or an Image directly wraps it in a StringItem or ImageItem with no label.
    form.append(small);
    form.append("str1");
    form.append(small);
    form.append("string2");
    form.append(small);
    form.append("str3");
    form.append(small);
    form.append("string4");

    form.setCommandListener(this);
    form.addCommand(exitCommand);

    display.setCurrent(form);
  }
}
