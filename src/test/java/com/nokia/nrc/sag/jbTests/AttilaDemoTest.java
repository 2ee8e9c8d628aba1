/*
 * Drives the AttilaDemo MIDlet through a headless Host and checks its list, its two alerts and its
 * form. Each test starts its own Host and waits for the "Some Screens" list first. Host.await
 * polls the shown screen every 20 ms and fails after ten seconds, so every later screen must
 * appear within that time.
 */
package com.nokia.nrc.sag.jbTests;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class AttilaDemoTest {

  @Test
  public void timedAlertClosesItselfAndModalAlertWaitsForDismiss() throws Exception {
    Host host = new Host(AttilaDemo.class);
    List list = host.await(List.class, "Some Screens");
    assertEquals("ha-ha-ha This is a very-very long ticker text! \u00dagy \u00e1m!", list.getTicker().getString());
    Host.assertEntries(list, "Timed Alert", "Modal Alert", "Form");

    host.select(list, 0);
    assertEquals("ALERT!!!!", host.await(Alert.class, "Timed Alert").getString());
    // The clock starts only when the 20 ms poll first sees the alert, so the measured time is
    // slightly shorter than the time the alert was really shown.
    long shown = System.currentTimeMillis();
    host.await(List.class, "Some Screens");
    long closedAfter = System.currentTimeMillis() - shown;
    // The window runs from 4000 to 8000 ms, both bounds excluded; a close before 4 s or after 8 s
    // fails here.
    assertTrue("closed after " + closedAfter + " ms", closedAfter > 4000 && closedAfter < 8000);

    host.select(list, 1);
    Alert alert = host.await(Alert.class, "Long Alert");
    assertTrue(alert.getString().startsWith("long alert text: ALERT, ALERT & ALERT!!"));
    // Waiting six seconds, longer than the timed alert needed to close, shows that this alert does
    // not close itself.
    Host.sleep(6000);
    // settled first runs the events already queued on the event thread, so a pending close would
    // be seen before the check.
    assertSame(alert, host.settled());
    host.command("OK");
    // assertSame requires the very List object from before, not a rebuilt list with the same
    // title.
    assertSame(list, host.await(List.class, "Some Screens"));
  }

  @Test
  public void formShowsItsItemsInOrderAndBackAndExitWork() {
    Host host = new Host(AttilaDemo.class);
    List list = host.await(List.class, "Some Screens");
    host.select(list, 2);
    Form form = host.await(Form.class, "Form");
    String[] items = new String[form.size()];
    for (int i = 0; i < items.length; i++) {
      Item item = form.get(i);
      // A gauge shows as value/max, e.g. 8 of 10 gives "=8/10"; any other item is cast to
      // StringItem, so an item of another type throws and fails the test.
      items[i] = item.getLabel() + "=" + (item instanceof Gauge ? ((Gauge) item).getValue() + "/" + ((Gauge) item).getMaxValue()
        : ((StringItem) item).getText());
    }
    // The expected order is the form's own order, not the order of the label numbers: Labe6 comes
    // before the gauges and Labe4 comes last.
    assertArrayEquals(new String[] {"Label=als\u00f3", "Labe2=fels\u00f5", "Labe3=kir\u00e1ly", "Labe6=\u00c1sssssssssssssz",
      "A long text for gauge a short text for gauge=8/10", "gauge-label=11/33", "Labe7=Jokerssssssssssss",
      "Labe8=Jokers8888", "Labe5=Joker", "Labe4=\u00c1sz"}, items);

    host.command("Back to List");
    assertSame(list, host.await(List.class, "Some Screens"));
    host.command("Exit");
    // awaitExit polls until the bridge's current MIDlet is no longer this one.
    host.awaitExit();
  }

  @Test
  public void resumeKeepsTheForm() throws Exception {
    Host host = new Host(AttilaDemo.class);
    host.select(host.await(List.class, "Some Screens"), 2);
    Form form = host.await(Form.class, "Form");
    // pauseAndResume calls pauseApp and then startApp directly on the MIDlet.
    host.pauseAndResume();
    assertSame(form, host.settled());
  }
}
