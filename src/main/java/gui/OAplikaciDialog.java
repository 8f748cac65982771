/*
 * Builds a modal, fixed-size about dialog owned by the given frame. The constructor sets the
 * window properties, then GUI() places a bold title, a two-line description and an Ok button at
 * absolute positions. Clicking Ok only hides the dialog.
 */
package gui;

import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * Okno s informacemi o aplikaci.
 */
public class OAplikaciDialog extends JDialog implements ActionListener
{
	private static final long serialVersionUID = 1L;

	private JButton btnOk=new JButton("Ok");

	public OAplikaciDialog(Frame okno)
	{
		super(okno);
		setTitle("O aplikaci");
		setSize(400,200);
		setModal(true);
		setLocationRelativeTo(null);
		setResizable(false);
		GUI();
	}

	public void GUI()
	{
		Container c=getContentPane();
		// With no layout manager a component has no size until setBounds gives it one, so each add
		// below is paired with setBounds.
		c.setLayout(null);
		JLabel lbl1=new JLabel("Vizualizátor sítě OSPF routerů");
		lbl1.setFont(new Font("Arial", Font.BOLD, 14));
		c.add(lbl1);
		lbl1.setBounds(30,20,340,25);
		JLabel lbl2=new JLabel("Načte OSPF data v textové podobě, zobrazí");
		JLabel lbl3=new JLabel("seznam routerů a mapu sítě.");
		c.add(lbl2);
		lbl2.setBounds(30,60,340,20);
		c.add(lbl3);
		lbl3.setBounds(30,80,340,20);
		c.add(btnOk);
		btnOk.addActionListener(this);
		btnOk.setBounds(150,120,100,25);
	}

	public void actionPerformed(ActionEvent e)
	{
		// Hiding instead of disposing keeps the instance, so the same dialog can be shown again.
		if(e.getSource()==btnOk)
			setVisible(false);
	}
}
