/*
 * Main window that loads OSPF data through the model package loaders and shows it as read-only
 * text on one tab and as a router list with search and detail panels on another. A load fills a
 * fresh OspfModel. On success, nacteniDatOk pushes it into the text area, the list model and the
 * counters, and enables the buttons and map actions, which stay disabled until then. List entries
 * are added in the model's router order, so list indexes match model indexes, and selection
 * details and search rely on that. Map, part-of-network, settings and about windows open from
 * Actions shared by the menu and toolbar, and printing runs on its own thread.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import model.mapa.MapaLoader;
import model.mapa.MapaModel;
import model.ospf.OspfLoader;
import model.ospf.OspfModel;
import model.ospf.RouterNameLoader;

import nastaveni.NastaveniVstupu;
import nastaveni.TiskoveRozhrani;

/**
 * Hlavni okno aplikace pro parsovani a zobrazeni obsahu zaslanych
 * OSPF zprav v textove podobe.
 */
public class OspfWin extends JFrame implements ActionListener {

	private static final long serialVersionUID = 1L;
	/**
	 * Each Action backs a menu item and, for loading and the two map actions, also a toolbar
	 * button, so enabling or disabling one action changes every control built from it.
	 */
	private Action actZavrit, actOApl, actNacteni, actMapa, actCastMapy, actNastaveni;
	private JTextArea text = new JTextArea();
	private JList listRouteru = new JList();
	private DefaultListModel listModelRouteru = new DefaultListModel();
	private JProgressBar progress = new JProgressBar();
	private JLabel stav = new JLabel(" Nejsou načtena žádná data");
	private JLabel pocetRouteru = new JLabel("0");
	private JLabel pocetSpoju = new JLabel("0");
	private JLabel ipAdresa = new JLabel("");
	private JLabel ipVeSpojich = new JLabel("");
	private JLabel nazevRouteru = new JLabel("");
	private JTextField textIP = new JTextField("0.0.0.0");
	private JTextField textJmeno = new JTextField("nazev routeru");
	private JButton btnTiskOspf = new JButton("Tisk OSPF dat");
	private JButton btnTiskRout = new JButton("Tisk seznamu routerů");
	private JButton btnHledat = new JButton("Hledat");
	private JButton btnHledatJm = new JButton("Hledat");
	/**
	 * Chooses what tisk prints: true for the OSPF text area, false for the router list;
	 * actionPerformed sets it just before each print.
	 */
	private boolean tiskTopologie = true;

	/**
	 * One page format shared by every print job, used both to build the printable and when setting
	 * it on the job.
	 */
	private PageFormat pageFormat = new PageFormat();
	/**
	 * The same settings object is handed to the settings dialog and to all three loaders, so
	 * changes made in the dialog take effect on the next load.
	 */
	private NastaveniVstupu nastaveniVstupu = new NastaveniVstupu();

	/**
	 * The dialogs below are created on first use and then reused, while a new map window is made
	 * on each map request.
	 */
	private MapaWin mapaWin = null;
	private CastSiteDialog castSiteDialog = null;
	private NastaveniDialog nastaveniDialog = null;
	private OAplikaciDialog oAplikaciDialog = null;
	/**
	 * Null until the first successful load; the controls that read it are disabled until
	 * nacteniDatOk enables them.
	 */
	private OspfModel ospfModel = null;
	private OspfLoader ospfLoader = new OspfLoader();
	private RouterNameLoader nameLoader = new RouterNameLoader();
	private MapaModel mapaModel = null;
	private MapaLoader mapaLoader = new MapaLoader();

	public OspfWin() {
		nactiGUI();
		// If the Windows look and feel cannot be loaded on this platform, each failure only prints
		// a stack trace and the default look and feel stays.
		try {
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (UnsupportedLookAndFeelException e) {
			e.printStackTrace();
		}
		// Needed because nactiGUI already created the components under the earlier look and feel;
		// without it they would keep the old styling.
		SwingUtilities.updateComponentTreeUI(this);
	}

	/**
	 * Builds the whole window: center tabs, the options and counters panel on the right, the
	 * status bar at the bottom, the menu and the toolbar.
	 */
	public void nactiGUI() {

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setIconImage(getToolkit().getImage(getClass().getResource("/imgGUI/ico.gif")));
		setTitle("Vizualizátor sítě OSPF routerů");
		Container c = getContentPane();
		c.setLayout(new BorderLayout());
		JPanel stred = new JPanel();
		stred.setLayout(new BorderLayout());
		JPanel pravo = new JPanel();
		JPanel dole = new JPanel();
		dole.setLayout(new BorderLayout());

		JTabbedPane zalozky = new JTabbedPane();

		JPanel zalozka2 = new JPanel();
		zalozka2.setBorder(BorderFactory.createTitledBorder("Routery:"));
		// With rows fixed at 1, GridLayout ignores the column count and gives one column to each
		// added component, here the list and the right-hand panel.
		zalozka2.setLayout(new GridLayout(1, 3, 30, 0));
		zalozka2.add(new JScrollPane(listRouteru));
		// Every selection change is passed to oznaceniVListu, including index -1 when nothing is
		// selected, which that method ignores.
		ListSelectionListener lsl = new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent e) {
				oznaceniVListu(listRouteru.getSelectedIndex());
			}
		};

		listRouteru.addListSelectionListener(lsl);

		JPanel zalozka2Pravo = new JPanel();
		zalozka2Pravo.setLayout(new BoxLayout(zalozka2Pravo, BoxLayout.Y_AXIS));
		zalozka2.add(zalozka2Pravo);

		JPanel hledaniIp = new JPanel();
		// The maximum size stops the vertical BoxLayout from stretching this panel over the free
		// height.
		hledaniIp.setMaximumSize(new Dimension(600, 120));
		zalozka2Pravo.add(hledaniIp);

		// Null layout: each child sits at the absolute pixel bounds set below, so a longer label
		// or value needs its bounds widened by hand.
		hledaniIp.setLayout(null);
		hledaniIp.setBorder(BorderFactory.createTitledBorder("Rychlé hledání dle IP"));

		JLabel lblIp = new JLabel("IP adresa:");
		hledaniIp.add(lblIp);
		lblIp.setBounds(20, 40, 50, 20);
		hledaniIp.add(textIP);
		textIP.setBounds(90, 40, 150, 20);
		hledaniIp.add(btnHledat);
		// Both search buttons stay disabled until nacteniDatOk enables them, so hledejRouter only
		// runs once a model exists.
		btnHledat.setEnabled(false);
		btnHledat.setBounds(150, 70, 90, 20);
		btnHledat.addActionListener(this);

		JPanel hledaniJmena = new JPanel();
		hledaniJmena.setMaximumSize(new Dimension(600, 120));
		zalozka2Pravo.add(hledaniJmena);

		hledaniJmena.setLayout(null);
		hledaniJmena.setBorder(BorderFactory.createTitledBorder("Rychlé hledání dle jména routeru"));

		JLabel lblJmeno = new JLabel("Jméno:");
		hledaniJmena.add(lblJmeno);
		lblJmeno.setBounds(20, 40, 50, 20);
		hledaniJmena.add(textJmeno);
		textJmeno.setBounds(90, 40, 150, 20);
		hledaniJmena.add(btnHledatJm);
		btnHledatJm.setEnabled(false);
		btnHledatJm.setBounds(150, 70, 90, 20);
		btnHledatJm.addActionListener(this);

		JPanel infoOrouteru = new JPanel();
		infoOrouteru.setMaximumSize(new Dimension(600, 120));
		zalozka2Pravo.add(infoOrouteru);

		infoOrouteru.setLayout(null);
		infoOrouteru.setBorder(BorderFactory.createTitledBorder("Další informace"));
		JLabel lblR1 = new JLabel("IP adresa routeru:");
		infoOrouteru.add(lblR1);
		lblR1.setBounds(30, 25, 100, 20);
		JLabel lblR2 = new JLabel("Jméno:");
		infoOrouteru.add(lblR2);
		lblR2.setBounds(30, 52, 50, 20);
		JLabel lblR3 = new JLabel("Figuruje v počtu spojů:");
		infoOrouteru.add(lblR3);
		lblR3.setBounds(30, 80, 130, 20);
		
		infoOrouteru.add(ipAdresa);
		ipAdresa.setBounds(140, 25, 100, 20);
		infoOrouteru.add(nazevRouteru);
		nazevRouteru.setBounds(80, 52, 180, 20);
		infoOrouteru.add(ipVeSpojich);
		// Only 20 pixels wide, so the count shown here fits just a few digits.
		ipVeSpojich.setBounds(160, 80, 20, 20);

		zalozky.add("OSPF data", new JScrollPane(text));

		zalozky.add("Seznam routerů v síti", zalozka2);

		stred.add(zalozky, BorderLayout.CENTER);
		pravo.setLayout(new BorderLayout());

		JPanel pravoNahore = new JPanel();
		pravoNahore.setLayout(new GridLayout(2, 1, 0, 30));

		JPanel moznosti = new JPanel();
		moznosti.setLayout(new GridLayout(2, 1, 0, 20));
		moznosti.setBorder(BorderFactory.createTitledBorder("Možnosti:"));
		moznosti.add(btnTiskOspf);
		btnTiskOspf.addActionListener(this);
		btnTiskOspf.setEnabled(false);
		moznosti.add(btnTiskRout);
		btnTiskRout.addActionListener(this);
		btnTiskRout.setEnabled(false);

		JPanel infoPravo = new JPanel();
		infoPravo.setLayout(null);
		infoPravo.setSize(300, 200);
		infoPravo.setBorder(BorderFactory.createTitledBorder("Informace:"));
		JLabel l1 = new JLabel("Celkový počet routerů:");
		JLabel l2 = new JLabel("Celkový počet spojů:");
		infoPravo.add(l1);
		l1.setBounds(10, 30, 120, 15);
		infoPravo.add(pocetRouteru);
		pocetRouteru.setBounds(125, 30, 30, 15);
		infoPravo.add(l2);
		l2.setBounds(10, 65, 120, 15);
		infoPravo.add(pocetSpoju);
		pocetSpoju.setBounds(125, 65, 30, 15);

		pravoNahore.add(moznosti);
		pravoNahore.add(infoPravo);

		pravo.add(pravoNahore, BorderLayout.NORTH);
		dole.add(new JSeparator(), BorderLayout.NORTH);
		dole.add(stav, BorderLayout.WEST);
		dole.add(progress, BorderLayout.EAST);

		c.add(stred, BorderLayout.CENTER); // ---- umístění prvků do GUI
		c.add(dole, BorderLayout.SOUTH);
		c.add(pravo, BorderLayout.EAST);

		// The minimum equals the initial size, so the window can grow but not shrink below 750 by
		// 600 pixels.
		setSize(750, 600);
		setMinimumSize(new Dimension(750, 600));
		setLocationRelativeTo(null); // ---- nastaví vycentrování okna
		// The actions must exist before the menu and toolbar below are built from them and before
		// the two map actions are disabled at the end.
		vytvoreniAkci();

		JMenuBar mb = new JMenuBar(); // ---- nastavení menu
		JMenu mProgram = new JMenu("Program");
		JMenu mMapa = new JMenu("OSPF mapa");
		JMenu mNap = new JMenu("Nápověda");
		mProgram.add(new JMenuItem(actNastaveni));
		mProgram.addSeparator();
		mProgram.add(new JMenuItem(actZavrit));
		mMapa.add(new JMenuItem(actNacteni));
		mMapa.addSeparator();
		mMapa.add(new JMenuItem(actMapa));
		mMapa.add(new JMenuItem(actCastMapy));
		mNap.add(new JMenuItem(actOApl));
		mb.add(mProgram);
		mb.add(mMapa);
		mb.add(mNap);
		setJMenuBar(mb);

		JToolBar tools = new JToolBar("Mapa", JToolBar.HORIZONTAL); // ---- nastavení panelu na nástroje
		tools.setRollover(true);
		tools.add(actNacteni);
		tools.addSeparator();
		tools.add(actMapa);
		tools.add(actCastMapy);
		c.add(tools, BorderLayout.NORTH);
		text.setFont(new Font("Arial", Font.PLAIN, 12));
		// The leading newlines and tabs push the placeholder down and to the right; disabling
		// makes the area read-only, and it stays disabled after loading too.
		text.setText("\n"
				+ "\n" + "\n" + "\n" + "\n"
				+ "\n" + "\n" + "\n" + "\n"
				+ "\n" + "\n" + "\n" + "\n"
				+ "\n" + "\n" + "\t\tNejsou načtena žádná data");
		text.setEnabled(false);

		listRouteru.setModel(listModelRouteru);
		listRouteru.setFont(new Font("Arial", Font.PLAIN, 12));
		// The map actions stay disabled until a successful load, because zobrazMapu and
		// vyberCastiSite read ospfModel.
		actMapa.setEnabled(false);
		actCastMapy.setEnabled(false);
	}

	/**
	 * Načtení OSPF dat ze vstupních souborů a jejich zobrazení v okně.
	 */
	public void nacteniDat() {

		// The wait cursor is reset on both the success path and the IOException path.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		progress.setMinimum(0);

		// The previous model is kept so it can be restored if any loading step throws IOException.
		OspfModel predchozi = ospfModel;
		ospfModel = new OspfModel();
		try {
			// nactiTopologii must run first, because the router count it leaves in the model sets
			// the progress maximum on the next line.
			ospfLoader.nactiTopologii(ospfModel, nastaveniVstupu);
			// The maximum is one less than the router count, so with 10 routers the bar spans
			// values 0 to 9.
			progress.setMaximum(ospfModel.pocetRouteru() - 1);
			ospfLoader.nactiCeny(ospfModel, progress, nastaveniVstupu);
			// The sort runs before the names are loaded and before nacteniDatOk builds the list,
			// so the list follows the sorted model order and its indexes match the model's.
			ospfModel.seradRouteryDleIp();
			nameLoader.nactiJmenaRouteru(ospfModel, nastaveniVstupu);
			// nacteniDatOk ends with a modal message, so the wait cursor stays until the user
			// closes it.
			nacteniDatOk();
			setCursor(Cursor.getDefaultCursor());
		} catch (IOException e) {
			setCursor(Cursor.getDefaultCursor());
			// On a failed load, only the error dialog and progress reset happen. The buttons, the
			// list and the model they show keep their previous state.
			ospfModel = predchozi;
			zobrazChybovouHlasku(e.getMessage());
			progress.setValue(0);
		}
	}

	/**
	 * Přenos dat pro zobrazení mapy a zobrazení mapového okna.
	 */
	public void zobrazMapu() {
		// Each call converts the current model into a fresh MapaModel and opens a new MapaWin; an
		// earlier map window is not closed here, and only this field moves to the new one.
		mapaModel = new MapaModel();
		mapaLoader.prevedModel(ospfModel, mapaModel);
		mapaWin = new MapaWin(mapaModel, 0);
		mapaWin.setVisible(true);
	}
	
	/**
	 * Shows the details of the router at list index i, which relies on the list and
	 * ospfModel.getRoutery() holding routers in the same order; a negative index leaves the labels
	 * as they were.
	 */
	public void oznaceniVListu(int i) {
		if (i >= 0) {
			ipAdresa.setText(ospfModel.getRoutery().get(i).getIpUzlu());
			nazevRouteru.setText(ospfModel.getRoutery().get(i).getNazevUzlu());
			// The link count comes from the model, looked up by the router's IP rather than by its
			// index.
			ipVeSpojich.setText(Integer.toString(ospfModel.routerVeSpojich(ospfModel.getRoutery().get(i).getIpUzlu())));
		}
	}

	public void vyberCastiSite() {
		// The dialog is created on first use and reused until the next successful load, which
		// forgets it, so its constructor always receives the ospfModel of the latest load.
		if (castSiteDialog == null) {
			castSiteDialog = new CastSiteDialog(this, ospfModel);
		}

		if (!listRouteru.isSelectionEmpty())
			castSiteDialog.nastavIpVyberu((String) listRouteru.getSelectedValue());
		castSiteDialog.setVisible(true);
	}

	/**
	 * The settings dialog is built once and reused; it edits the same nastaveniVstupu object that
	 * later loads read.
	 */
	public void nastaveni() {
		if (nastaveniDialog == null) {
			nastaveniDialog = new NastaveniDialog(this, nastaveniVstupu);
		}
		nastaveniDialog.setVisible(true);
	}

	/**
	 * Zachycení událostí z komponent-tlačítek. Zpracování těchto událostí.
	 */
	public void actionPerformed(ActionEvent action) {
		// Each check compares the event source with one button; this listener is registered only
		// on the four buttons, so at most one branch matches.
		if (action.getSource().equals(btnHledat))
			hledejRouter(textIP);
		if (action.getSource().equals(btnHledatJm))
			hledejRouter(textJmeno);
		if (action.getSource().equals(btnTiskOspf)) { // tisk textu
			// The flag is set before tisk, which hands it to its thread to choose between the text
			// area and the router list.
			tiskTopologie = true;
			tisk();
		}
		if (action.getSource().equals(btnTiskRout)) {
			tiskTopologie = false;
			tisk();
		}
	}

	/**
	 * Hledání routeru dle jména nebo ip adresy.
	 * 
	 * @param hledany - textové pole s kriteriem vyhledávaného routeru
	 */
	public void hledejRouter(JTextField hledany) {
		// The entry string is rebuilt the way nacteniDatOk builds list items, because
		// setSelectedValue matches by equality; selecting then fires the list listener, so the
		// detail labels update too.
		boolean nalezen = false;
		String polozka = "";
		// The whole field text is compared with equals, so a partial IP or one with extra spaces
		// finds nothing.
		if (hledany.equals(textIP)) {
			// The loop does not stop at the first match: if several routers match, each is
			// selected in turn and the last one stays selected.
			for (int i = 0; i < ospfModel.getRoutery().size(); i++) {
				if (ospfModel.getRoutery().get(i).getIpUzlu().equals(hledany.getText())) {
					nalezen = true;
					if (ospfModel.getRoutery().get(i).getNazevUzlu() != "")
						polozka = ospfModel.getRoutery().get(i).getIpUzlu() + "   -   "
								+ ospfModel.getRoutery().get(i).getNazevUzlu();
					else
						polozka = ospfModel.getRoutery().get(i).getIpUzlu();
					listRouteru.setSelectedValue(polozka, true);
				}
			}
		}
		if (hledany.equals(textJmeno)) {
			for (int i = 0; i < ospfModel.getRoutery().size(); i++) {
				if (ospfModel.getRoutery().get(i).getNazevUzlu().equals(hledany.getText())) {
					nalezen = true;
					// Built in the same IP, separator, name form that nacteniDatOk uses for named
					// routers.
					polozka = ospfModel.getRoutery().get(i).getIpUzlu() + "   -   "
							+ ospfModel.getRoutery().get(i).getNazevUzlu();
					listRouteru.setSelectedValue(polozka, true);
				}
			}
		}
		// Shown only when no router in the model matched; nalezen is set on any match.
		if (!nalezen)
			zobrazInformacniHlasku("Nenalezen router s těmito parametry hledání.");
	}

	/**
	 * Vytvoření akcí pro komponenty typu Action.
	 */
	public void vytvoreniAkci() { // ---- vstup do akcí komponent

		// Ends the JVM directly, the same effect as closing the window, which uses EXIT_ON_CLOSE.
		actZavrit = new AbstractAction("Ukončit", new ImageIcon(getClass().getResource("/imgGUI/exit.png"))) {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				System.exit(0);
			}
		};
		
		actZavrit.putValue(Action.SHORT_DESCRIPTION, "Ukončení aplikace");

		actOApl = new AbstractAction("O aplikaci") {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				infoOApl();
			}
		};
		actOApl.putValue(Action.SHORT_DESCRIPTION, "Informace o aplikaci");

		// Icons come from the imgGUI classpath folder, which also holds the window icon used in
		// nactiGUI.
		actNacteni = new AbstractAction("Načtení dat", new ImageIcon(getClass().getResource("/imgGUI/nactenidat.png"))) {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				nacteniDat();
			}
		};
		actNacteni.putValue(Action.SHORT_DESCRIPTION, "Načtení dat z externích souborů");

		actMapa = new AbstractAction("Zobrazit mapu", new ImageIcon(getClass().getResource("/imgGUI/mapa.png"))) {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				zobrazMapu();
			}
		};
		actMapa.putValue(Action.SHORT_DESCRIPTION, "Zobrazení mapy routerů");

		actCastMapy = new AbstractAction("Část sítě", new ImageIcon(getClass().getResource("/imgGUI/castsite.png"))) {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				vyberCastiSite();
			}
		};
		actCastMapy.putValue(Action.SHORT_DESCRIPTION, "Zobrazení vybrané části sítě");

		// The settings action has no icon and no tooltip, and it appears only in the Program menu.
		actNastaveni = new AbstractAction("Nastavení") {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				nastaveni();
			}
		};
	}


	/**
	 * Tisk načtených OSPF dat nebo seznamu routerů v samostatném vlákně.
	 */
	public void tisk() {
		// Printing runs on its own thread so the print dialog and the print job do not hold up the
		// window's event handling.
		// Each thread keeps its own flag and print job, so a second print does not change the first.
		final boolean topologie = tiskTopologie;
		// The print dialog is shown and the job printed on this worker thread; if the user cancels
		// the dialog, printDialog returns false and nothing is printed.
		Thread thread = new Thread(new Runnable() {
			public void run() {
				PrinterJob printerJob = PrinterJob.getPrinterJob();
				printerJob.setJobName("ospf");
				TiskoveRozhrani tr = null;
				if (topologie) {
					try {
						// The printable is built when the thread runs, from the text area or the
						// list model as they are then, with the shared pageFormat.
						tr = new TiskoveRozhrani(text, pageFormat);
					} catch (IOException e) {
						zobrazChybovouHlasku(e.getMessage());
					}
				} else {
					try {
						tr = new TiskoveRozhrani(listModelRouteru, pageFormat);
					} catch (IOException e) {
						zobrazChybovouHlasku(e.getMessage());
					}
				}
				if (tr == null)
					return; // chyba je již zobrazena, není co tisknout
				printerJob.setPrintable(tr, pageFormat);
				if (printerJob.printDialog())
					try {
						printerJob.print();
					} catch (PrinterException ex) {
						// A printing failure is only written to the error stream; no dialog is
						// shown for it.
						ex.printStackTrace();
					}
			}
		});

		thread.start();
	}

	public void infoOApl() {
		// The about dialog is created on first use and the same instance is shown again later.
		if (oAplikaciDialog == null) {
			oAplikaciDialog = new OAplikaciDialog(this);
		}
		oAplikaciDialog.setVisible(true);
	}

	/**
	 * Po úspěšném načtení OSPF dat vypsat tato data do okna
	 */
	public void nacteniDatOk() {

		// The text area stays disabled and so read-only; a black disabled-text color keeps the
		// data from showing in the look and feel's disabled color.
		text.setText(ospfModel.modelToString());
		text.setDisabledTextColor(Color.black);
		stav.setText(" OSPF data načtena");
		// Old entries are cleared first; items are then added at index i, so entry i belongs to
		// model router i.
		listModelRouteru.removeAllElements();
		String polozka = "";
		for (int i = 0; i < ospfModel.getRoutery().size(); i++) {
			if (ospfModel.getRoutery().get(i).getNazevUzlu() != "")
				polozka = ospfModel.getRoutery().get(i).getIpUzlu() + "   -   "
						+ ospfModel.getRoutery().get(i).getNazevUzlu();
			else
				polozka = ospfModel.getRoutery().get(i).getIpUzlu();

			listModelRouteru.add(i, polozka);
		}
		// These controls are enabled only here, after a successful load, so search, print and the
		// map features have a model to work on.
		btnTiskOspf.setEnabled(true);
		btnTiskRout.setEnabled(true);
		btnHledat.setEnabled(true);
		btnHledatJm.setEnabled(true);
		pocetRouteru.setText(Integer.toString(ospfModel.pocetRouteru()));
		pocetSpoju.setText(Integer.toString(ospfModel.pocetSpoju()));
		zobrazInformacniHlasku("Data byla úspěšně načtena");
		actMapa.setEnabled(true);
		actCastMapy.setEnabled(true);
		castSiteDialog = null; // Část sítě se vytvoří znovu z nového modelu
		// Reset to zero after the progress bar was passed to nactiCeny, so the next load starts
		// from an empty bar.
		progress.setValue(0);
	}

	/**
	 * Vyskakovací chybové okno v případě zjištění chybových stavů.
	 * 
	 * @param hlaseni - text chybového hlášení
	 */
	public void zobrazChybovouHlasku(String hlaseni) {
		// The dialog is modal and blocks the calling thread until closed; the extra newlines leave
		// blank space above and below the message.
		JOptionPane.showMessageDialog(this, "\n" + hlaseni + "\n\n", "Chyba", JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Vyskakovací informační okno.
	 * 
	 * @param hlaseni - text informačního hlášení.
	 */
	public void zobrazInformacniHlasku(String hlaseni) {
		// Same framing as the error dialog, with an information icon and its own title.
		JOptionPane.showMessageDialog(this, "\n" + hlaseni + "\n\n", "Hlášení", JOptionPane.INFORMATION_MESSAGE);
	}
	
}
