package model.ospf;

import java.util.Comparator;

/**
 * Pomocny komparator, pouziva se pro razeni seznamu routeru OspfModelu
 * 
 */
public class IpComparator implements Comparator<Uzel> {

	/**
	 * Porovna dva uzly podle jejich IP adresy, postupne po jednotlivych oktetech
	 * @param u1 uzel 1
	 * @param u2 uzel 2
	 * @return int
	 */
	public int compare(Uzel u1, Uzel u2) {
		
		// rozbiju na oktety a porovnam postupne
		String ip1 = u1.getIpUzlu();
		String ip2 = u2.getIpUzlu();
		
		
		int ip1_1 = Integer.valueOf(ip1.substring(0, ip1.indexOf(".")));
		int ip1_2 = Integer.valueOf(ip1.substring(ip1.indexOf(".") + 1, ip1.indexOf(".", ip1.indexOf(".") + 1) ));
		int ip1_3 = Integer.valueOf(ip1.substring(ip1.indexOf(".", ip1.indexOf(".") + 1) + 1, ip1.lastIndexOf(".")));
		int ip1_4 = Integer.valueOf(ip1.substring(ip1.lastIndexOf(".")+1, ip1.length()));

		int ip2_1 = Integer.valueOf(ip2.substring(0, ip2.indexOf(".")));
		int ip2_2 = Integer.valueOf(ip2.substring(ip2.indexOf(".") + 1, ip2.indexOf(".", ip2.indexOf(".") + 1) ));
		int ip2_3 = Integer.valueOf(ip2.substring(ip2.indexOf(".", ip2.indexOf(".") + 1) + 1, ip2.lastIndexOf(".")));
		int ip2_4 = Integer.valueOf(ip2.substring(ip2.lastIndexOf(".")+1, ip2.length()));

		if (ip1_1 < ip2_1) {
		   return -1;}
		if (ip1_1 > ip2_1) {
		   return 1;}
		
		if (ip1_1 == ip2_1 && ip1_2 < ip2_2) {
			   return -1;}
		if (ip1_1 == ip2_1 && ip1_2 > ip2_2) {
			   return 1;}
		
		if (ip1_1 == ip2_1 && ip1_2 == ip2_2 && ip1_3 < ip2_3) {
			   return -1;}
		if (ip1_1 == ip2_1 && ip1_2 == ip2_2 && ip1_3 > ip2_3) {
			   return 1;}
		
		if (ip1_1 == ip2_1 && ip1_2 == ip2_2 && ip1_3 == ip2_3 && ip1_4 < ip2_4) {
			   return -1;}
		if (ip1_1 == ip2_1 && ip1_2 == ip2_2 && ip1_3 == ip2_3 && ip1_4 > ip2_4) {
			   return 1;}
		
		return 0;
	}

}
