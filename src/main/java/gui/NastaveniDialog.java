/*
 * A modal settings dialog that edits a NastaveniVstupu object describing where topology data is
 * read from: either a local file path or a URL, plus the name of the router-names file. The
 * constructor copies the object's values into the fields and selects the matching radio button.
 * One actionPerformed handles every button and radio. Ok splits the chosen text at its last
 * separator into folder and file name and writes these back with the source flag. Storno only
 * hides the dialog.
 */
package gui;

import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import nastaveni.NastaveniVstupu;

public class NastaveniDialog extends JDialog implements ActionListener
{	
	private static final long serialVersionUID = 1L;

	private JButton btnOk=new JButton("Ok");
	private JButton btnStorno=new JButton("Storno");
	private JButton btnPr=new JButton("Procházet");
	private JTextField cesta=new JTextField();
	private JTextField souborJmen=new JTextField();
	private JTextField adresa=new JTextField("");
	private ButtonGroup groupRadio=new ButtonGroup();
	private JRadioButton rb1=new JRadioButton();
	private JRadioButton rb2=new JRadioButton();
	private JLabel lbl1=new JLabel("Cesta k souboru topologie:");
	private JLabel lbl5=new JLabel("URL adresa k souboru topologie:");
		
	private NastaveniVstupu nastaveni=null;
	
    public NastaveniDialog(Frame okno,NastaveniVstupu nastaveniVstupu)
    {
    	// With setLocationRelativeTo(null) the dialog is centred on the screen rather than over
    	// the owner frame.
    	super(okno);
		setTitle("Nastavení");
		setSize(400,345);
		setModal(true);
		setLocationRelativeTo(null);
		setResizable(false);
		// GUI() must run before the fields are filled, because it selects rb1 and disables the URL
		// controls; the branch below may then switch to rb2.
		GUI();
		// The saved input is shown under the source it is read from.
		if(nastaveniVstupu.isNacitaniZeSouboru())
			cesta.setText(nastaveniVstupu.getCesta()+nastaveniVstupu.getSouborTopologie());
		else
		{
			adresa.setText(nastaveniVstupu.getCesta()+nastaveniVstupu.getSouborTopologie());
			// doClick fires rb2's action event, so actionPerformed enables the URL field and
			// disables the file controls. Plain setSelected would not do this.
			rb2.doClick(0);
		}
		souborJmen.setText(nastaveniVstupu.getSouborJmen());
		// The field is still null until here. The doClick above reaches only the rb2 branch, which
		// never touches it.
		nastaveni=nastaveniVstupu;
    }

    public void GUI() 
    {
	    Container c=getContentPane();
	    // With a null layout, every component is placed by setBounds in fixed pixels, which is why
	    // the dialog is not resizable.
	    c.setLayout(null);
	    // This local panel shadows the field of the same name, so the field is untouched inside
	    // GUI().
	    JPanel nastaveni=new JPanel();
	    nastaveni.setLayout(null);
	    c.add(nastaveni);
	    nastaveni.setBounds(20,20,356,240);
	    nastaveni.setBorder(BorderFactory.createTitledBorder("Nastavení vstupu pro načtení dat:"));

	    rb1.addActionListener(this);
	    // File input is the default. Accordingly, the URL label and field start disabled below.
	    rb1.setSelected(true);
	    groupRadio.add(rb1);
	    nastaveni.add(rb1);
	    rb1.setBounds(25,42,20,20);
	    nastaveni.add(lbl1);
	    lbl1.setBounds(60,30,150,20);
	    nastaveni.add(btnPr);
	    btnPr.setBounds(220,30,80,20);
	    btnPr.addActionListener(this);
	    nastaveni.add(cesta);
	    cesta.setBounds(60,55,270,20);
	    groupRadio.add(rb2);
	    rb2.addActionListener(this);
	    nastaveni.add(rb2);
	    rb2.setBounds(25,105,20,20);
	    nastaveni.add(lbl5);
	    lbl5.setBounds(60,93,180,20);
	    lbl5.setEnabled(false);
	    nastaveni.add(adresa);
	    adresa.setBounds(60,115,270,20);
	    adresa.setEnabled(false);
	    JLabel lbl2=new JLabel("Název souboru se jmény routerů:");
	    nastaveni.add(lbl2);
	    lbl2.setBounds(30,160,180,20);
	    nastaveni.add(souborJmen);
	    souborJmen.setBounds(200,160,130,18);
	    JLabel lbl3=new JLabel("Soubor jmen routerů a ostatní soubory musí být");
	    JLabel lbl4=new JLabel("ve stejné složce jako soubor topologie!");
	    nastaveni.add(lbl3);
	    lbl3.setBounds(62,195,250,20);
	    nastaveni.add(lbl4);
	    lbl4.setBounds(80,207,250,20);
	    lbl3.setFont(new Font("Arial", Font.ITALIC, 11));
	    lbl4.setFont(new Font("Arial", Font.ITALIC, 11));
    	c.add(btnOk);
	    btnOk.addActionListener(this);
	    btnOk.setBounds(70,272,100,25);
	    c.add(btnStorno);
	    btnStorno.addActionListener(this);
	    btnStorno.setBounds(220,272,100,25);
	}
	
	public void actionPerformed(ActionEvent e)
	{
		// The branches are independent ifs keyed on the event source, since all buttons and radios
		// share this listener.
		if(e.getSource()==btnPr)
		{
			JFileChooser vyber=new JFileChooser();
			// If the chooser is cancelled, the current path text is kept.
			if(vyber.showDialog(this,"Nastavit")==JFileChooser.APPROVE_OPTION)
				cesta.setText(vyber.getSelectedFile().getPath());
		}
		
		if(e.getSource()==btnStorno)
			setVisible(false);
	    		
		if(e.getSource()==btnOk)
		{
			if(rb1.isSelected()==true)
			{
				// Backslashes are the separator here. The folder keeps its trailing backslash, so
				// the constructor can rebuild the full path by concatenation. "C:/data/top.txt" gives
				// cesta "C:\data\" and file "top.txt". With no separator, lastIndexOf is -1: cesta
				// becomes "" and the whole text is the file name.
				String c=cesta.getText().replace("/","\\");
				nastaveni.setCesta(c.substring(0,c.lastIndexOf("\\")+1));
				nastaveni.setSouborTopologie(c.substring(c.lastIndexOf("\\")+1,c.length()));
				nastaveni.setSouborJmen(souborJmen.getText());
				nastaveni.setNacitaniZeSouboru(true);
				setVisible(false);
			}
			else
			{
				String a=adresa.getText().replace("\\","/");
				nastaveni.setCesta(a.substring(0,a.lastIndexOf("/")+1));
				nastaveni.setSouborTopologie(a.substring(a.lastIndexOf("/")+1,a.length()));
				nastaveni.setSouborJmen(souborJmen.getText());
				nastaveni.setNacitaniZeSouboru(false);
				setVisible(false);
			}		
		}
		
		// The radios toggle which input group is editable.
		if(e.getSource()==rb1)
		{
			cesta.setEnabled(true);
			btnPr.setEnabled(true);
			lbl1.setEnabled(true);		
			lbl5.setEnabled(false);
			adresa.setEnabled(false);
		}
		
		if(e.getSource()==rb2)
		{
			cesta.setEnabled(false);
			btnPr.setEnabled(false);
			lbl1.setEnabled(false);		
			lbl5.setEnabled(true);
			adresa.setEnabled(true);
		}
	}
}
