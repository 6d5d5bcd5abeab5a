package uaic.discourse.parser;

import java.util.ArrayList;
import java.util.List;

import org.ixnomex.shared.syntactic.RichToken;

public class DNp
{
private String id = "";
private int start = 0;
private int end = 0;
private RichToken rToken;
private List<DWord> words = new ArrayList<DWord>();
private String ref = "";
private String headid = "";
/**
 * One plus the number of other NPs of the clause that contain this one; set by DClause.setNpLevels.
 */
private int level = 0;


DNp(){
}
/**
 * Shares the word list and the head token with the source instead of copying them.
 */
DNp(DNp n){
	this.id = n.getId();
	this.start = n.getStart();
	this.end = n.getEnd();
	this.rToken = n.getrToken();
	this.words = n.getWords();
	this.ref = n.getRef();
	this.headid = n.getHeadid();
	this.level = n.getLevel();
}
public String getId() {
	return id;
}
public void setId(String id) {
	this.id = id;
}
public int getStart() {
	return start;
}
public void setStart(int start) {
	this.start = start;
}
public int getEnd() {
	return end;
}
public void setEnd(int end) {
	this.end = end;
}
public RichToken getrToken() {
	return rToken;
}
public void setrToken(RichToken rToken) {
	this.rToken = rToken;
}
public List<DWord> getWords() {
	return words;
}
public void setWords(List<DWord> words) {
	this.words = words;
}
public String getRef() {
	return ref;
}
public void setRef(String ref) {
	this.ref = ref;
}
public String getHeadid() {
	return headid;
}
public void setHeadid(String headid) {
	this.headid = headid;
}
public int getLevel() {
	return level;
}
public void setLevel(int level) {
	this.level = level;
}
}
