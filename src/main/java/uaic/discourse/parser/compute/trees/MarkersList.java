/*
 * Keeps two static registries of markers, one for internal and one for external markers, along
 * with the longest marker length seen in each; ReadMarkers fills them while it parses.
 */
package uaic.discourse.parser.compute.trees;

import java.util.ArrayList;

public class MarkersList {
	
	static ArrayList<Marker> allMarkersInt = new ArrayList<Marker>();
	static int maxLength;
	static ArrayList<Marker> allMarkersExt = new ArrayList<Marker>();
	static int maxLengthExt;
	
	/**
	 * The length compared is markerLength, the number of words added through setTEXT.
	 */
	public static void addMarker(Marker marker) {
		if(marker.getMarkerLength() > MarkersList.maxLength)
			MarkersList.maxLength = marker.getMarkerLength();
		MarkersList.allMarkersInt.add(marker);
	}
	
	public static void addMarkerExt(Marker marker) {
		if(marker.getMarkerLength() > MarkersList.maxLengthExt)
			MarkersList.maxLengthExt = marker.getMarkerLength();
		MarkersList.allMarkersExt.add(marker);
	}
	
	public static void viewAll() {
		for(Marker marker : MarkersList.allMarkersInt)
			System.out.println(marker);
	}
	
	public static void viewAllExt() {
		for(Marker marker : MarkersList.allMarkersExt)
			System.out.println(marker);
	}

}
