/*
 * Drives the CsabaDemo MIDlet through a headless Host and checks its single form item by item,
 * including image sizes and layouts. It then checks the choice group's entries, and checks that a
 * pause and resume replaces the form with a new one of the same title.
 */
package com.nokia.nrc.sag.jbTests;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class CsabaDemoTest {

  /**
   * Gives "none" for a missing image, or width x height, e.g. "64x64".
   */
  private static String size(Image image) {
    return image == null ? "none" : image.getWidth() + "x" + image.getHeight();
  }

  @Test
  public void formHoldsEveryItemWithTheImagesAndResumeBuildsANewOne() throws Exception {
    Host host = new Host(CsabaDemo.class);
    Form form = host.await(Form.class, "All items");
    assertEquals("This form contains: DateField(DATE_TIME mode), Gauge(interactive mode), StringItem, TextField(NUMERIC mode),"
      + " ChoiceGroup(MULTIPLE), ImageItems with different layouts", form.getTicker().getString());
    String[] items = new String[form.size()];
    for (int i = 0; i < items.length; i++) {
      Item item = form.get(i);
      // Items that are neither images nor strings appear by class name alone, e.g. "DateField".
      items[i] = item.getClass().getSimpleName();
      if (item instanceof ImageItem) {
        // A null label concatenates as "null". The layout is the combined MIDP flag value, so
        // LAYOUT_CENTER (3) with LAYOUT_NEWLINE_BEFORE (0x100) shows as 259, and with
        // LAYOUT_NEWLINE_AFTER (0x200) as 515.
        items[i] = item.getLabel() + " " + size(((ImageItem) item).getImage()) + " " + ((ImageItem) item).getLayout();
      }
      else if (item instanceof StringItem) {
        items[i] = item.getLabel() + " " + ((StringItem) item).getText();
      }
    }
    assertArrayEquals(new String[] {"DateField", "Gauge", "StringItem: text and more text", "TextField", "ChoiceGroup",
      "Left: 64x64 1", "Center: 64x64 3", "Right: 64x64 2", "Left: 16x16 1", "Center: 16x16 3", "Right: 16x16 2",
      "null text before image", "Center+newline before: 16x16 259", "null text after image",
      "null text before image", "Center+newline after: 16x16 515", "null text after image",
      "null text before image", "Center: 16x16 3", "null text after image",
      "null strings and images", "null 16x16 0", "null str1", "null 16x16 0", "null string2", "null 16x16 0", "null str3",
      "null 16x16 0", "null string4"}, items);
    // Index 4 is the ChoiceGroup, as the expected array above confirms.
    ChoiceGroup choices = (ChoiceGroup) form.get(4);
    String[] entries = new String[choices.size()];
    for (int i = 0; i < entries.length; i++) {
      entries[i] = choices.getString(i) + " " + size(choices.getImage(i));
    }
    // Only "Forth" has no image, so it maps to "none".
    assertArrayEquals(new String[] {"First 16x16", "Second 16x16", "Third 16x16", "Forth none", "Last 16x16"}, entries);

    host.pauseAndResume();
    Displayable again = host.settled();
    // assertNotSame proves that startApp built a fresh form instead of showing the old one again.
    assertNotSame(form, again);
    // The replacement must still carry the same title.
    assertEquals("All items", again.getTitle());
    host.command("Exit");
    host.awaitExit();
  }
}
