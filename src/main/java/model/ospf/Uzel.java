/*
 * Holds a router's IP and display name; Spoj maps and OspfModel lists match Uzel objects by
 * identity, since equals is not overridden.
 */
package model.ospf;

/** 
 * Reprezentuje router ze vstupnich dat se zadanou ip
 *
 */
public class Uzel {

	private String ipUzlu = "";
	/**
	 * Stays empty until setNazevUzlu is called; MapaLoader copies it into vertex names.
	 */
	private String nazevUzlu = "";
	
	public Uzel(String ipUzlu) {
		
		this.ipUzlu = ipUzlu;
	}

	public void setIpUzlu(String ipUzlu) {
		this.ipUzlu = ipUzlu;
	}

	public String getIpUzlu() {
		return ipUzlu;
	}
	
	public void setNazevUzlu(String nazevUzlu) {
		this.nazevUzlu = nazevUzlu;
	}
	
	public String getNazevUzlu() {
		return this.nazevUzlu;
	}

}
