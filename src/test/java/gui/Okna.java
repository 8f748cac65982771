package gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Pomocne metody testu oken: hledani komponent, klikani a obsluha modalnich dialogu.
 */
class Okna {

	/** Vsechny komponenty daneho typu ve strome komponent, vcetne polozek menu. */
	static <T> List<T> vsechny(Container c, Class<T> typ) {
		List<T> nalezene = new ArrayList<T>();
		Component[] deti = c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents();
		for (Component d : deti) {
			if (typ.isInstance(d))
				nalezene.add(typ.cast(d));
			if (d instanceof Container)
				nalezene.addAll(vsechny((Container) d, typ));
		}
		return nalezene;
	}

	/** Tlacitko nebo polozka menu s danym textem. */
	static AbstractButton tlacitko(Container c, String text) {
		for (AbstractButton b : vsechny(c, AbstractButton.class))
			if (text.equals(b.getText()))
				return b;
		throw new AssertionError("Chybí tlačítko " + text);
	}

	/** Klikne na tlacitko v EDT; dialog, ktery tim otevre, preda obsluze a pak ho skryje. */
	static void kliknisDialogem(final AbstractButton tlacitko, final Consumer<JDialog> obsluha) throws Exception {
		final AtomicReference<Throwable> chyba = new AtomicReference<Throwable>(new AssertionError("Dialog se neotevřel"));
		Thread hlidac = new Thread() {
			public void run() {
				try {
					for (int i = 0; i < 200; i++) {
						for (final Window w : Window.getWindows())
							if (w instanceof JDialog && w.isShowing()) {
								SwingUtilities.invokeAndWait(new Runnable() {
									public void run() {
										chyba.set(null);
										try {
											obsluha.accept((JDialog) w);
										} catch (Throwable t) {
											chyba.set(t);
										}
										w.setVisible(false);
									}
								});
								return;
							}
						Thread.sleep(50);
					}
				} catch (Exception e) {
					chyba.set(e);
				}
			}
		};
		hlidac.start();
		klikni(tlacitko);
		hlidac.join();
		if (chyba.get() != null)
			throw new AssertionError(chyba.get());
	}

	static void klikni(final AbstractButton tlacitko) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				tlacitko.doClick();
			}
		});
	}

	/** Text hlaseni JOptionPane v dialogu. */
	static String zprava(JDialog d) {
		return ((JOptionPane) vsechny(d, JOptionPane.class).get(0)).getMessage().toString().trim();
	}

	/** Nastavi v dialogu Nastaveni cestu k souboru topologie a potvrdi ji. */
	static void nastavSoubor(OspfWin okno, final String cesta) throws Exception {
		kliknisDialogem(tlacitko(okno, "Nastavení"), new Consumer<JDialog>() {
			public void accept(JDialog d) {
				vsechny(d, JTextField.class).get(0).setText(cesta);
				tlacitko(d, "Ok").doClick();
			}
		});
	}

	/** OSPF mapa - Nacteni dat; vrati text hlaseni, ktere nacteni ukaze. */
	static String nacti(OspfWin okno) throws Exception {
		final String[] hlaseni = new String[1];
		kliknisDialogem(tlacitko(okno, "Načtení dat"), new Consumer<JDialog>() {
			public void accept(JDialog d) {
				hlaseni[0] = zprava(d);
			}
		});
		return hlaseni[0];
	}

	/** Posledni zobrazene okno dane tridy. */
	static <T extends Frame> T okno(Class<T> trida) {
		T nalezene = null;
		for (Frame f : Frame.getFrames())
			if (trida.isInstance(f) && f.isShowing())
				nalezene = trida.cast(f);
		return nalezene;
	}
}
