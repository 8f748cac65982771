package gui;

import edu.uci.ics.jung.graph.ArchetypeEdge;
import edu.uci.ics.jung.graph.ArchetypeVertex;
import edu.uci.ics.jung.graph.Edge;
import edu.uci.ics.jung.graph.Graph;
import edu.uci.ics.jung.graph.Vertex;
import edu.uci.ics.jung.graph.decorators.EdgePaintFunction;
import edu.uci.ics.jung.graph.decorators.EdgeShape;
import edu.uci.ics.jung.graph.decorators.EdgeStringer;
import edu.uci.ics.jung.graph.decorators.EdgeStrokeFunction;
import edu.uci.ics.jung.graph.decorators.ToolTipFunction;
import edu.uci.ics.jung.graph.decorators.VertexPaintFunction;
import edu.uci.ics.jung.graph.decorators.VertexStringer;
import edu.uci.ics.jung.graph.impl.SparseGraph;
import edu.uci.ics.jung.graph.impl.SparseVertex;
import edu.uci.ics.jung.graph.impl.UndirectedSparseEdge;
import edu.uci.ics.jung.visualization.DefaultGraphLabelRenderer;
import edu.uci.ics.jung.visualization.GraphZoomScrollPane;
import edu.uci.ics.jung.visualization.PluggableRenderer;
import edu.uci.ics.jung.visualization.ShapePickSupport;
import edu.uci.ics.jung.visualization.SpringLayout;
import edu.uci.ics.jung.visualization.VisualizationViewer;
import edu.uci.ics.jung.visualization.control.CrossoverScalingControl;
import edu.uci.ics.jung.visualization.control.EditingModalGraphMouse;
import edu.uci.ics.jung.visualization.control.ModalGraphMouse;
import edu.uci.ics.jung.visualization.control.ScalingControl;
import edu.uci.ics.jung.visualization.transform.MutableTransformer;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.filechooser.FileFilter;

import model.mapa.Hrana;
import model.mapa.MapaModel;

/** 
 * 
 * Okno se zobrazením mapy sítě jako grafu.
 * 
 *
 */
public class MapaWin extends JFrame implements ActionListener {

	private static final long serialVersionUID = 1L;

	// struktury pro graf
	private Map<Vertex, String> popiskyVrcholu = null; // pravé popisky
	private Map<Vertex, String> tooltipVrcholu = null; // tooltipy vrcholů
	private Map<Edge, String> popiskyHran = null; // pravé popisky
	private Map<Edge, Boolean> barvyHran = null; // true je symetricka hrana
	private Graph graf = null;
	private Vertex[] vrcholy = null;
	private Edge[] hrany = null;
	
	// objekty pro JUNG
	private SpringLayout konkretniLayout = null;
	private EditingModalGraphMouse graphMouse = null;
	private ScalingControl scaler = null;
	private VisualizationViewer vv = null;
	private PluggableRenderer pr = null;
	private GraphZoomScrollPane gzsp = null;
	
	// grafické prostředí
	private JPanel hlavniPanel = new JPanel();
	private JLabel  stav = new JLabel(".");
	private JButton stop = new JButton("Ruční rozvrhování");
	private JButton start = new JButton("Automatické rozvrhování");
	private JButton zoomPlus = new JButton("Zoom +");
	private JButton zoomMinus = new JButton("Zoom -");
	private Action actObrazek;
	private Action actZavrit;
	
	// celkove zvetseni grafu
	private float zvetseni = 3.8f;
	
	// jestli pri zobrazovani zvyraznovat centrum mapy
	private boolean zvyraznitCentrum = false;
	
	/**
	 * Konstruktor okna.
	 * 
	 * @param model datový model převáděného souboru
	 * @param zvetseni celkové zvětšení modelu
	 */
	public MapaWin(MapaModel model, float zvetseni)
	{
		setTitle("Mapa sítě");
		setSize(900, 700);
		setMinimumSize(new Dimension(900,700));
		setLocationRelativeTo(null); // zobrazeni na stred obrazovky		
		setIconImage(getToolkit().getImage(getClass().getResource("/imgGUI/ico.gif")));
		
		// Buttons and menu are built first; the graph panel is added to hlavniPanel later by
		// zobrazitGraf().
		GUI();
			
		// objekty pro JUNG: graf, vrcholy a hrany
		graf = new SparseGraph();
		konkretniLayout = new SpringLayout(graf);
		vytvorVrcholyAHrany(model); // pocatecni vnitrni struktury hruby graf
		stav.setText(" Celkový počet vrcholů: "+vrcholy.length+
				"   Celkový počet hran: "+hrany.length);
				
		// Zero keeps the default of 3.8; any other value replaces it.
		if(zvetseni != 0) 
			this.zvetseni = zvetseni;
		zobrazitGraf();
		
	}

	
    /**
     * Metoda vytvoří vrcholy a hrany z&nbsp;odpovídajícího datového modelu 
     * <code>MapaModel</code>.
     * 
     * @param model datový model zobrazované mapy
     */
    public void vytvorVrcholyAHrany(MapaModel model) {
    	
    	// vrcholy grafu
    	if(model.isCastSite())
    		zvyraznitCentrum = true; // aktivovat zvyrazneni centra mapy
    	// Vertex i stands for model.getVrcholy().get(i); for a partial map, index 0 is drawn as
    	// the highlighted centre.
    	popiskyVrcholu = new HashMap();
    	tooltipVrcholu = new HashMap();
    	vrcholy = new Vertex[model.pocetVrcholu()]; 	
       	for(int i=0; i < model.pocetVrcholu() ; i++) {
        		vrcholy[i] = graf.addVertex(new SparseVertex());
        		// The label falls back to the description when the name is empty; the tooltip
        		// always shows the description.
        		if(model.getVrcholy().get(i).getNazev().equals(""))
        			popiskyVrcholu.put(vrcholy[i], model.getVrcholy().get(i).getPopis());
        		else
        			popiskyVrcholu.put(vrcholy[i], model.getVrcholy().get(i).getNazev());
        		tooltipVrcholu.put(vrcholy[i], model.getVrcholy().get(i).getPopis());
       	}
       	
       	// hrany grafu
       	popiskyHran = new HashMap();
       	barvyHran = new HashMap();
    	hrany = new Edge[model.pocetHran()]; 
			// x advances in step with the loop over model.getHrany(), so get(x) is the same edge
			// as h; hrany must have room for every edge.
			int x = 0, a = -1, b = -1;     	
			for(Hrana h: model.getHrany())
			{
				// jmena uzlu hrany pro graf
				a = b = -1;
				// Both endpoints must resolve to an index within vrcholy.
				a = model.getIndexVrcholu(h.getVrchol1());
				b = model.getIndexVrcholu(h.getVrchol2());    			

				// pridani hrany a jejiho popisku			
				hrany[x] = graf.addEdge(new UndirectedSparseEdge(vrcholy[a], vrcholy[b]));
				popiskyHran.put(hrany[x], model.getHrany().get(x).getPopisHrany());
				
				// symetricka hrana (standardni, cerna) nebo asymetrick (cervena)
				if(h.jeSymetricka())
					barvyHran.put(hrany[x], true);
				else
					barvyHran.put(hrany[x], false);
				x++;
			}   	
       } 

	/**
	 *  Metoda vytvoří grafické prostředí
	 */
	public void GUI()
	{
		// GUI
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		Container c = getContentPane();
		c.setLayout(new BorderLayout());
		c.add(hlavniPanel);
		hlavniPanel.setLayout(new BorderLayout());
		
		JPanel dole = new JPanel();
		dole.setLayout(new BorderLayout());
		dole.add(stav, BorderLayout.SOUTH);
		
		JPanel cudliky = new JPanel();
		cudliky.setMinimumSize(new Dimension(700, 50));
		dole.add(cudliky, BorderLayout.CENTER);
		cudliky.add(stop);
		stop.addActionListener(this);
		cudliky.add(start);
		start.addActionListener(this);		
		// The layout runs from the start, so only the manual button is enabled at first.
		start.setEnabled(false);
		cudliky.add(zoomPlus);
		zoomPlus.addActionListener(this);
		cudliky.add(zoomMinus);
		zoomMinus.addActionListener(this);
		
		hlavniPanel.add(dole, BorderLayout.SOUTH);
		
		vytvoreniAkci();
		JMenuBar mb = new JMenuBar();
		JMenu mGraf = new JMenu("Graf");
		mGraf.add(new JMenuItem(actObrazek));
		mGraf.addSeparator();
		mGraf.add(new JMenuItem(actZavrit));
		mb.add(mGraf);
		setJMenuBar(mb);
	}
	
	/**
	 * Metoda přidá a zobrazí vytvořený graf.
	 * 
	 */
	public void zobrazitGraf()
	{
		// graf a zobrazovaci panel
		pr = new PluggableRenderer();
		pr.setEdgeShapeFunction(new EdgeShape.QuadCurve());	
		konkretniLayout.setStretch(0.7);
		konkretniLayout.setRepulsionRange(120);
		konkretniLayout.setForceMultiplier(0.85);
		
		// pravé popisky hran
		EdgeStringer stringer = new EdgeStringer()
		{
		    public String getLabel(ArchetypeEdge e)
		    {	    	
		        return popiskyHran.get(e);
		    }
		};
		pr.setEdgeStringer(stringer);
		
		// vrcholy a hrany
		pr.setVertexPaintFunction(new VertexPaintFunction() {
			public Paint getDrawPaint(Vertex v)	{
				return Color.black;
			}
			public Paint getFillPaint(Vertex v)	{
				// Only the first vertex, and only for a partial map, is filled red.
				if(vrcholy[0].equals(v) && zvyraznitCentrum) // centrum sítě ?
					return Color.red;
				// Vertices whose shown label contains "Mult" are filled white, all others orange.
				if(popiskyVrcholu.get(v).contains("Mult"))
					return Color.white;
				return Color.orange;
			}
		});
		pr.setVertexStringer(new VertexStringer()
		    {
		        public String getLabel(ArchetypeVertex v)
		        {
		            return popiskyVrcholu.get(v);
		        }
		    });
		pr.setEdgePaintFunction(new EdgePaintFunction() {
			public Paint getDrawPaint(Edge e)	{
				if(barvyHran.get(e))
					return Color.black;
				else
					return Color.red;
			}
			public Paint getFillPaint(Edge e)	{
				return null;
			}
		});
		pr.setEdgeStrokeFunction(new EdgeStrokeFunction() {
			public Stroke getStroke(Edge e)	{
				return new BasicStroke(1.0f);
			}
		});
		
		// finalni vzhled fontu popisků
		pr.setGraphLabelRenderer(new DefaultGraphLabelRenderer(Color.GRAY, Color.black));
		
		// finální vzhled okna
		vv = new VisualizationViewer(konkretniLayout, pr);
		vv.setBackground( Color.white );
		
		// tooltipy u vrcholů s&nbsp;plným popisem
		vv.setToolTipFunction(new ToolTipFunction() {
			public String getToolTipText(Vertex v)
			{ return tooltipVrcholu.get(v); }
			public String getToolTipText(Edge e)
			{ return null; }			
			public String getToolTipText(MouseEvent event)
			{ return null; }
		});
		
		// scrolovací panel pro graf
		scaler = new CrossoverScalingControl();
		// The initial scale is applied once; zvetseni then tracks the total scale, and
		// ulozDoSouboru sizes the image from it.
		scaler.scale(vv, zvetseni, vv.getCenter());
		gzsp = new GraphZoomScrollPane(vv); 

		// módy myši, výchozí je pohyb grafu myší		
		vv.setPickSupport(new ShapePickSupport()); // podpora klikani na tvar
		graphMouse = new EditingModalGraphMouse();
		graphMouse.setMode(ModalGraphMouse.Mode.TRANSFORMING);
		vv.setGraphMouse(graphMouse);
		hlavniPanel.add(gzsp, BorderLayout.CENTER);

	}
	
	// OSETRENI UDALOSTI

	/**
	 * Zpracování kliknutí na tlačítko nebo okno.
	 * 
	 * @param e objekt události
	 */
	public void actionPerformed(ActionEvent e) {
		
		// kliknuto na tlačítko automatické rozvrhování
		if (e.getSource() == start) {
			// Unlocking all vertices and resuming the viewer lets the spring layout move them
			// again; the two buttons toggle so only one is enabled.
			for(int i=0; i < vrcholy.length; i++)
				konkretniLayout.unlockVertex(vrcholy[i]);
			vv.unsuspend();
			start.setEnabled(false);
			stop.setEnabled(true);
			graphMouse.setMode(ModalGraphMouse.Mode.TRANSFORMING);
		}
		
		// kliknuto na tlačítko ruční rozvrhování 
		if (e.getSource() == stop) {
			// Locking every vertex stops the layout from moving them, so vertices placed by hand
			// stay where they are.
			for(int i=0; i < vrcholy.length; i++)
				konkretniLayout.lockVertex(vrcholy[i]);
			vv.suspend();
			stop.setEnabled(false);
			start.setEnabled(true);
			graphMouse.setMode(ModalGraphMouse.Mode.PICKING);
		}
		
		// kliknuto na tlačítko zmenšit
		if (e.getSource() == zoomMinus) {
			// 0.8 and 1.2 are not inverses: one Zoom + followed by one Zoom - leaves the scale at
			// 0.96 of what it was.
			scaler.scale(vv, 0.8f, vv.getCenter());
			zvetseni *= 0.8; // scalecontrol nemá metodu pro výpočet kurent scaling
		}
		
		// kliknuto na tlačítko zvětšit
		if (e.getSource() == zoomPlus) {
			scaler.scale(vv, 1.2f, vv.getCenter());
			zvetseni *= 1.2;  // scalecontrol nemá metodu pro výpočet kurent scaling
		}
	}
	
	// POMOCNE METODY 
	
	/**
	 * Metoda inicializuje akce v menu nebo liště.
	 */
	public void vytvoreniAkci()
	{
		
		actObrazek = new AbstractAction("Uložit jako *.PNG", new ImageIcon(getClass().getResource("/imgGUI/ulozeni.png"))) {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				vybratSoubor();
			}
		};
		actObrazek.putValue(Action.SHORT_DESCRIPTION, "Uložení grafu jako obrázek ve formátu PNG");
		
		actZavrit = new AbstractAction("Zavřít graf", new ImageIcon(getClass().getResource("/imgGUI/exit.png"))) {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				zavrit();
			}
		};
		actZavrit.putValue(Action.SHORT_DESCRIPTION, "Zavření okna grafu");
	}
	
	/**
	 * Zavření okna.
	 */
	public void zavrit() {
		this.setVisible(false);
	}
	
	/**
	 * Metoda vygeneruje rastrový obrázek modelu ve formátu PNG, před tím je vyžadováno
	 * použití dialogu výběru souboru.
	 */
	public void vybratSoubor() {
		JFileChooser vyber = new JFileChooser();
		// Only the PNG filter is offered; it lists folders, to browse them, and names ending in
		// lowercase ".png".
		vyber.setAcceptAllFileFilterUsed(false);
		vyber.setFileFilter(new FileFilter() {
			@Override
			public String getDescription() {
				return "Obrázek typu PNG";
			}
			@Override
			public boolean accept(File f) {
				if(f.isDirectory() || f.getName().endsWith(".png"))
					return true;
				return false;
			}		
		});
		vyber.setDialogTitle("Uložit jako obrázek");
		vyber.setSelectedFile(new File("mapa.png"));
		// The chosen name is used as typed; no extension is appended.
		if(vyber.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
			ulozDoSouboru(vyber.getSelectedFile());		
	}
	
	/**
	 * Metoda vygeneruje rastrový obrázek modelu ve formátu PNG a uloží ho do zadaného souboru.
	 * 
	 * @param soubor zvolený ukládací soubor
	 */
	public void ulozDoSouboru(File soubor) {
		
		// velikost grafu
		int oldW = vv.getWidth();
		int oldH = vv.getHeight();
		int rozmer;
		// The saved image is square, 610 px per unit of zoom but never narrower than the viewer:
		// zoom 3.8 gives 2318 px, zoom 1 gives 610 px or the viewer width if wider.
		if(( rozmer = (int)(610 * zvetseni)) < vv.getWidth() )
			rozmer = vv.getWidth();
		
		// linky v panelu jsou nastaveny na 0,0
		JScrollBar vertikalniScrollBar = gzsp.getVerticalScrollBar();
		JScrollBar horizontalniScrollBar = gzsp.getHorizontalScrollBar();
		int vertical = vertikalniScrollBar.getValue();
		int horizontal = horizontalniScrollBar.getValue();
		// Painting assumes the scrolled view sits at its minimum; the old positions are restored
		// after writing.
		vertikalniScrollBar.setValue(vertikalniScrollBar.getMinimum());
		horizontalniScrollBar.setValue(horizontalniScrollBar.getMinimum());
		
		BufferedImage image = new BufferedImage(rozmer, rozmer, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		// The renderer's screen device is enlarged to the image size for the paint and then set
		// back to the viewer's size.
		pr.getScreenDevice().setSize(rozmer, rozmer);
		// posun grafu, ktery zbyl po zoomu, se pri kresleni vynuluje a pak vrati
		MutableTransformer posun = vv.getLayoutTransformer();
		double posunX = posun.getTranslateX();
		double posunY = posun.getTranslateY();
		posun.setTranslate(0, 0);
		vv.paint(graphics);
		posun.setTranslate(posunX, posunY);
		graphics.dispose();
		pr.getScreenDevice().setSize(oldW, oldH);
		try {
			// A write failure is shown in a popup; the scrollbars are restored in either case.
			ImageIO.write(image, "png", soubor);
		} catch (Exception e) {
			zobrazChybovouHlasku(e.getMessage());
		}
		vertikalniScrollBar.setValue(vertical);
		horizontalniScrollBar.setValue(horizontal);
	}
	
	/**
	 * Metoda zobrazí hlášení o chybě (popup).
	 * 
	 * @param hlaseni text hlášení
	 */
	public void zobrazChybovouHlasku(String hlaseni)
	{
		// Blank lines pad the message inside the popup.
		JOptionPane.showMessageDialog(this, "\n"+hlaseni+"\n\n", "Chyba", JOptionPane.ERROR_MESSAGE);
	}
}
