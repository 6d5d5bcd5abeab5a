package uaic.discourse.parser;

import java.util.ArrayList;
import java.util.List;

/**
 * A coreference chain of the CAS: its id and span, and its mentions as DNps whose ids are those of
 * the NP annotations with the same span.
 */
public class DCoreference
{
private String id = "";
private int start = 0;
private int end = 0;
private List<DNp> np = new ArrayList<DNp>();


DCoreference(){
}
public String getId() {
	return id;
}
public void setId(String id) {
	this.id = id;
}
public void setStart(int start) {
	this.start = start;
}
public void setEnd(int end) {
	this.end = end;
}
public List<DNp> getNp() {
	return np;
}
public void addNP(DNp np) {
	this.np.add(np);
}
}
