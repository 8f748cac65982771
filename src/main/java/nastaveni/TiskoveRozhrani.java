package nastaveni;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JTextArea;

/**
 * Tisk textu OSPF dat nebo seznamu routeru po strankach.
 * 
 */
public class TiskoveRozhrani implements Printable {

	private List<String> radky = new ArrayList<String>(); // tistene radky
	private Font pismo = new Font("Arial", Font.PLAIN, 10);

	/**
	 * Tisk textu z textove oblasti, radek po radku.
	 * Strankovani se pocita v print() z formatu, ktery preda tiskova uloha.
	 * @param text textova oblast s OSPF daty
	 * @param pageFormat format stranky
	 * @throws IOException pri chybe cteni textu
	 */
	public TiskoveRozhrani(JTextArea text, PageFormat pageFormat) throws IOException {
		BufferedReader vstup = new BufferedReader(new StringReader(text.getText()));
		String radek;
		while ((radek = vstup.readLine()) != null) {
			radky.add(radek);
		}
	}

	/**
	 * Tisk seznamu routeru, polozka na radek.
	 * @param seznam model seznamu routeru
	 * @param pageFormat format stranky
	 * @throws IOException pri chybe cteni seznamu
	 */
	public TiskoveRozhrani(DefaultListModel seznam, PageFormat pageFormat) throws IOException {
		for (int i = 0; i < seznam.size(); i++) {
			radky.add(seznam.get(i).toString());
		}
	}

	/**
	 * Vykresli radky zadane stranky do tisknutelne oblasti.
	 * @return PAGE_EXISTS, nebo NO_SUCH_PAGE za poslednim radkem
	 */
	public int print(Graphics g, PageFormat pageFormat, int stranka) {
		g.setFont(pismo);
		g.setColor(Color.black);
		FontMetrics fm = g.getFontMetrics();
		int radkuNaStranku = (int) (pageFormat.getImageableHeight() / fm.getHeight());
		int prvni = stranka * radkuNaStranku;
		if (prvni >= radky.size()) {
			return NO_SUCH_PAGE;
		}
		int y = (int) pageFormat.getImageableY() + fm.getAscent();
		for (int i = prvni; i < radky.size() && i < prvni + radkuNaStranku; i++) {
			// tabulator se tiskne jako mezery
			g.drawString(radky.get(i).replace("\t", "    "), (int) pageFormat.getImageableX(), y);
			y += fm.getHeight();
		}
		return PAGE_EXISTS;
	}
}
