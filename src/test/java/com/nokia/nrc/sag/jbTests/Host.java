package com.nokia.nrc.sag.jbTests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/** Starts a MIDlet in MicroEmulator's Headless host, as a phone does, and acts on the screens it shows. */
class Host {
  final MIDlet midlet;
  private final DisplayAccess display;

  Host(Class<? extends MIDlet> midletClass) {
    Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", midletClass.getName()});
    midlet = MIDletBridge.getCurrentMIDlet();
    assertTrue(midletClass.isInstance(midlet));
    display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
  }

  static void waitFor(String what, BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean()) {
      assertTrue("waiting for " + what, System.currentTimeMillis() < end);
      sleep(20);
    }
  }

  /** Waits until the host shows a screen of this type and title, and returns it. */
  <T extends Displayable> T await(Class<T> type, String title) {
    waitFor(type.getSimpleName() + " " + title, () -> type.isInstance(display.getCurrent())
      && Objects.equals(title, display.getCurrent().getTitle()));
    return type.cast(display.getCurrent());
  }

  /** The screen the host shows once the events already queued on its event thread have run. */
  Displayable settled() throws InterruptedException {
    CountDownLatch done = new CountDownLatch(1);
    display.getDisplay().callSerially(done::countDown);
    assertTrue(done.await(10, TimeUnit.SECONDS));
    return display.getCurrent();
  }

  /** Presses the command with this label on the screen the host shows. */
  void command(String label) {
    Displayable current = display.getCurrent();
    Vector commands = display.getCurrentUI().getCommandsUI();
    for (int i = 0; i < commands.size(); i++) {
      Command cmd = ((CommandUI) commands.elementAt(i)).getCommand();
      if (cmd.getLabel().equals(label)) {
        display.commandAction(cmd, current);
        return;
      }
    }
    throw new AssertionError("no command " + label + " on " + current.getTitle());
  }

  /** Picks an entry of an implicit list, as the select key does. */
  void select(List list, int index) {
    list.setSelectedIndex(index, true);
    display.commandAction(List.SELECT_COMMAND, list);
  }

  /** Pauses the MIDlet and starts it again, as the host does when its window is iconified and restored. */
  void pauseAndResume() throws Exception {
    MIDletBridge.getMIDletAccess(midlet).pauseApp();
    MIDletBridge.getMIDletAccess(midlet).startApp();
  }

  void awaitExit() {
    waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != midlet);
  }

  static void sleep(long millis) {
    try {
      Thread.sleep(millis);
    }
    catch (InterruptedException ex) {
      throw new RuntimeException(ex);
    }
  }

  static void assertEntries(List list, String... entries) {
    assertEquals(entries.length, list.size());
    for (int i = 0; i < entries.length; i++) {
      assertEquals(entries[i], list.getString(i));
    }
  }
}
