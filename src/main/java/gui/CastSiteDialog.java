package gui;

import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import model.mapa.MapaLoader;
import model.mapa.MapaModel;
import model.ospf.OspfModel;
import model.ospf.Uzel;

/** 
 * 
 * Okno s&nbsp;nastavením ...
 * 
 */
@SuppressWarnings("unchecked")
public class CastSiteDialog extends JDialog implements ActionListener {
	
	private static final long serialVersionUID = 1L;
	
	// grafick prvky okna
	private JButton btnZobrazit = new JButton("Zobrazit mapu");
	private JButton btnStorno = new JButton("Storno");
	private JComboBox comboRoutery = new JComboBox();
	private JSpinner hloubka = new JSpinner();	
	private DefaultComboBoxModel cbModel = new DefaultComboBoxModel();
	private SpinnerNumberModel hloubkaModel = new SpinnerNumberModel();
	
	// datove struktury
	private OspfModel ospfModel;
	private MapaModel mapaModel;
	private MapaLoader mapaLoader = new MapaLoader();
	
	// ostatni objekty
	private MapaWin mapaWin;
	
	/**
	 * Konstruktor okna.
	 * 
	 * @param okno hlavní okno (OspfWin, rodičovské okno)
	 * @param ospfModel model OSPF s&nbsp;načtenými daty
	 */
	public CastSiteDialog(Frame okno, OspfModel ospfModel)
	{
		super(okno);
		setTitle("Nastavení výběru k zobrazení");
		setSize(400,250);
		setModal(true);
		setLocationRelativeTo(null);
		setResizable(false);
    	nacistSeznamRouteru(ospfModel); // načtení seznamu routerů do ComboBoxu
		this.ospfModel = ospfModel; // model OSPF se používá opakovaně
		GUI();
	}

	
	/**
	 *  Metoda vytvoří grafické prostředí
	 */
	public void GUI()
	{
		// vytvoření komponent okna
		Container c = getContentPane();
		// Null layout: every component is placed with setBounds, and the dialog size is fixed to
		// fit them.
		c.setLayout(null); // absolutní pozice
		
		JPanel moznosti = new JPanel();
		moznosti.setLayout(null);
		c.add(moznosti);
		moznosti.setBounds(30, 30, 336, 130);
		moznosti.setBorder(BorderFactory.createTitledBorder(
				"Část sítě k zobrazení:"));
		
		moznosti.add(comboRoutery);
		JLabel lbl1 = new JLabel("Centrální router výběru:");
		JLabel lbl2 = new JLabel("Hloubka okruhu výběru:");
		moznosti.add(lbl1);
		moznosti.add(lbl2);
		lbl1.setBounds(30, 38, 150, 20);
		lbl2.setBounds(30, 85, 150, 20);
				
		comboRoutery.setBounds(160, 35, 150, 22);
		comboRoutery.setModel(cbModel);
		
		moznosti.add(hloubka);
		hloubka.setBounds(160, 82, 150, 22);
		// Depth is limited to 1–5, matching the cases of the zoom switch in zobrazMapu.
		hloubkaModel.setValue(1);
		hloubkaModel.setMinimum(1);
		hloubkaModel.setMaximum(5);
		hloubka.setModel(hloubkaModel);
		
		c.add(btnZobrazit);
		btnZobrazit.addActionListener(this);
		btnZobrazit.setBounds(70, 175, 100, 25);
		c.add(btnStorno);
		btnStorno.addActionListener(this);
		btnStorno.setBounds(220, 175, 100, 25);
	}
	
	
	/**
	 * Metoda naplní komboboxu seznamem routerů
	 * 
	 * @param ospfModel model OSPF, ze kterého se čerpá
	 */
	public void nacistSeznamRouteru(OspfModel ospfModel)
	{
		
		// One entry per router, in getRoutery() order; zobrazMapu maps the selected entry back to
		// its router by this position.
		for(Uzel u: ospfModel.getRoutery())
			if(!"".equals(u.getNazevUzlu()))
				cbModel.addElement(u.getIpUzlu()+"   -   "+u.getNazevUzlu());
			else
				cbModel.addElement(u.getIpUzlu());
	}
	
	/**
	 * Metoda nastaví v&nbsp;comboboxu patřičný vybraný router
	 * 
	 * @param ip IP adresa routeru, který se má ve výběru zobrazit
	 */
	public void nastavIpVyberu(String ip)
	{
		// The entry of the router with this address is selected, whether ip comes bare or as a
		// list item "ip   -   name"; entries follow the order of getRoutery().
		int i = ospfModel.getRoutery().indexOf(ospfModel.getRouterDleIp(ip.split(" ")[0]));
		if (i >= 0)
			cbModel.setSelectedItem(cbModel.getElementAt(i));
	}
	
	
	// OSETRENI UDALOSTI
	
	/**
	 * Zpracování kliknutí na tlačítko nebo okno.
	 * 
	 * @param e objekt události
	 */
	public void actionPerformed(ActionEvent e) {
		
		// kliknuto na tlačítko storno
		if(e.getSource() == btnStorno) 
			this.setVisible(false); // okno se skryje
		
		// kliknuto na tlačítko pro zobrazení mapy
		if(e.getSource() == btnZobrazit) 
			zobrazMapu();			
	}

	
	/**
	 * Metoda načte a zobrazí mapu podle vstupních kritérií výběru.
	 */
	public void zobrazMapu() {
		
		// preklad casti modelu
		mapaModel = new MapaModel();
		// The combo position equals the router's position in getRoutery(); the first added entry
		// is selected by default.
		// With no routers nothing is selected and there is no map to show.
		int vybrany = cbModel.getIndexOf(cbModel.getSelectedItem());
		if (vybrany < 0)
			return;
		String ip = ospfModel.getRoutery().get(vybrany).getIpUzlu();
		mapaLoader.prevedCastModelu(ospfModel, mapaModel, ip,
				 hloubkaModel.getNumber().intValue());
		float zvetseni = 1;
	
		// zvetseni grafu podle hloubky
		switch (hloubkaModel.getNumber().intValue()) {
		case 1: zvetseni = 1f;
			break;
		case 2: zvetseni = 1f;
			break;
		case 3: zvetseni = 1.2f;
			break;
		case 4:	zvetseni = 2f;
			break;
		case 5:	zvetseni = 3.5f;
			break;			
		}		
		// zobrazeni casti		
		this.setModal(false); // okno s grafem je nezavisle, není modalní
		mapaWin = new MapaWin(mapaModel, zvetseni);
		mapaWin.setVisible(true);
		// Hiding the modal dialog returns from the setVisible(true) call that opened it.
		this.setVisible(false);
		
	}
	
}
