/*
 * Turns the sentence, clause, token, noun-phrase chunk and coreference-chain annotations of a UIMA
 * CAS into an XML document, runs the discourse parser on it, and writes the resulting tree back as
 * DiscourseNode annotations. process first copies each annotation type into D* objects with
 * per-document IDs (S0, C0, W0, NP0, DE0), then createXMLFile nests words and NPs into clauses and
 * clauses into sentences. It passes that XML and the resource directory found by initialize to
 * Start, and walks the tree's coverages twice to link nodes to CAS clauses and to each other.
 * initialize must run before process because it sets url, which depends on the static language
 * value at that moment.
 */
package uaic.discourse.parser;

import java.io.IOException;
import java.io.StringWriter;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.uima.UimaContext;
import org.apache.uima.analysis_component.JCasAnnotator_ImplBase;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.cas.FSArray;
import org.apache.uima.resource.ResourceInitializationException;
import org.ixnomex.shared.syntactic.RichToken;
import org.ixnomex.shared.syntactic.Sentence;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import uaic.discourse.parser.compute.trees.Node;
import uaic.discourse.parser.start.Coverage;
import uaic.discourse.parser.start.InitClausesOffset;
import uaic.discourse.parser.start.Start;
import uaic.uimatypes.Clause;
import uaic.uimatypes.CoreferenceChain;
import uaic.uimatypes.DiscourseNode;
import uaic.uimatypes.NpChunkWithHead;

public class UaicDiscourseParser extends JCasAnnotator_ImplBase {
/**
 * Directory that holds the language's preference file, set once in initialize and handed to Start
 * on every document.
 */
String url;
/**
 * Read only in initialize, so a change takes effect only for annotators initialized afterwards.
 */
public static String language = "ro";

  @Override
  public void initialize(UimaContext aContext) throws ResourceInitializationException 
  {
      super.initialize(aContext);
      // The preference file must be on the classpath under a folder named after the language, e.g.
      // "ro/preferencesDiscourseParser.pref"; ClassLoader.getResource returns null when it is
      // absent.
      url = getClass().getClassLoader().getResource(language + "/preferencesDiscourseParser.pref").toString();
	    // Keeps only the directory, e.g. "file:/res/ro/preferencesDiscourseParser.pref" becomes
	    // "file:/res/ro".
	    url = url.substring(0, url.lastIndexOf("/"));
  }
	
	@Override
  public void process(JCas jCas) {
	
	System.out.println("UaicDiscourseParser url: " + url );
	System.out.println("UaicDiscourseParser language: " + language );
	
	// Counters restart at 0 for each CAS, so IDs are unique only within one document.
	long uSentenceID = 0;
	long uClauseID = 0;
	long uWordID = 0;
	long uNpID = 0;
	long uDeID = 0;
	
	
	// The annotation index yields annotations by ascending begin offset, so S0 is the earliest
	// sentence; the same ordering numbers clauses, words and NPs below.
	Iterator<Sentence> sentenceIteratorU = jCas.<Sentence>getAnnotationIndex(Sentence.type).iterator();
	List<DSentence> sentenceList = new ArrayList<DSentence>();
	while(sentenceIteratorU.hasNext()) {
		Sentence s = sentenceIteratorU.next(); 
		
		DSentence dSentence = new DSentence();
		dSentence.setId("S" + Long.toString(uSentenceID++));
		dSentence.setStart(s.getBegin());
		dSentence.setEnd(s.getEnd());
		
		sentenceList.add(dSentence);
	}
	
	Iterator<Clause> clauseIteratorU = jCas.<Clause>getAnnotationIndex(Clause.type).iterator();
	List<DClause> clauseList = new ArrayList<DClause>();
	while(clauseIteratorU.hasNext()) {
		Clause c = clauseIteratorU.next(); 
		
		DClause dClause = new DClause();
		// These C-IDs are the ones the parser reports back in veins, heads and marks, and
		// getClauses maps them to CAS clauses through their offsets.
		dClause.setId("C" + Long.toString(uClauseID++));
		dClause.setStart(c.getBegin());
		dClause.setEnd(c.getEnd());
		
		clauseList.add(dClause);
	}
	
	Iterator<RichToken> wordIteratorU = jCas.<RichToken>getAnnotationIndex(RichToken.type).iterator();
	List<DWord> wordList = new ArrayList<DWord>();
	while(wordIteratorU.hasNext()) {		
		RichToken w = wordIteratorU.next(); 
		
		DWord dWord = new DWord();
		dWord.setId("W"+Long.toString(uWordID++));
		dWord.setStart(w.getBegin());
		dWord.setEnd(w.getEnd());
		dWord.setPos(w.getPosString());
		dWord.setLemma(w.getBase());
		dWord.setText(w.getCoveredText());
		
		wordList.add(dWord);
	}

	List<DNp> npList = new ArrayList<DNp>();
	Iterator<NpChunkWithHead> npIteratorU = jCas.<NpChunkWithHead>getAnnotationIndex(NpChunkWithHead.type).iterator();
	while(npIteratorU.hasNext()) {
		NpChunkWithHead np = npIteratorU.next();
		
		DNp dNp = new DNp();
		dNp.setId("NP" + Long.toString(uNpID++));
		dNp.setStart(np.getBegin());
		dNp.setEnd(np.getEnd());
		// The head token must be a RichToken or the cast throws.
		dNp.setrToken(((RichToken) np.getHeadToken()));
		
		npList.add(dNp);
	}
	
	
	List<DCoreference> deList = new ArrayList<DCoreference>();
	Iterator<CoreferenceChain> deIteratorU = jCas.<CoreferenceChain>getAnnotationIndex(CoreferenceChain.type).iterator();
	while(deIteratorU.hasNext()) {
		CoreferenceChain de = deIteratorU.next();
		
		DCoreference dDe = new DCoreference();
		dDe.setId("DE" + Long.toString(uDeID++));
		dDe.setStart(de.getBegin());
		dDe.setEnd(de.getEnd());
		
		for(int i=0; i<de.getDe().size(); i++)
		{
			DNp dNp = new DNp();
			// Each chain member is matched to an NP chunk by exact offsets; a member with no
			// matching chunk gets the empty ID.
			dNp.setId(getNPID(npList, de.getDe(i).getBegin(), de.getDe(i).getEnd()));
			dNp.setStart(de.getDe(i).getBegin());
			dNp.setEnd(de.getDe(i).getEnd());
			
			dDe.addNP(dNp);
		}
		deList.add(dDe);
	}
	
	
	String taggedXml = createXMLFile(sentenceList, clauseList, wordList, npList, deList);
	
	System.out.println("UaicDiscourseParser XML input: " );
	System.out.println(taggedXml);
	
	
	// After start returns, s.root holds the parsed tree, and InitClausesOffset answers offsets by
	// clause ID.
	Start s = new Start();
	s.start(taggedXml, this.url);
	
	
	
    // First pass: only leaf coverages (kind other than Node.RELATION) are kept from here, each
    // mapped to the CAS Clause whose begin and end exactly match its left and right clause offsets.
    Map<String, DiscourseNode> nodeMap = new HashMap<String, DiscourseNode>();
    Map<String, Clause> clauseMap = new HashMap<String, Clause>();
    // IDs must be assigned before computeOffsets, because the coverage IDs are the keys of both
    // maps below.
    s.root.computeID(s.root, 0);
    for (Coverage c: s.root.computeOffsets(s.root)){
    	if (c.getKind() == Node.RELATION) {
	       	DiscourseNode node = new DiscourseNode(jCas);
	       	node.setBegin(InitClausesOffset.getStart(c.getLeftClauseID()));
	       	node.setEnd(InitClausesOffset.getEnd(c.getRightClauseID()));
	       	node.setNuc(c.getType());
	       	nodeMap.put(c.getId(), node);
    	} else {
          // A fresh iterator is needed for each coverage because the previous scan exhausted it;
          // if several clauses share the offsets, the last one wins.
          clauseIteratorU = jCas.<Clause>getAnnotationIndex(Clause.type).iterator();
          while(clauseIteratorU.hasNext()) {
            Clause clause = clauseIteratorU.next();
            if (clause.getBegin() == InitClausesOffset.getStart(c.getLeftClauseID()) &&
            	clause.getEnd() == InitClausesOffset.getEnd(c.getRightClauseID())) {
    	        clauseMap.put(c.getId(), clause);
    		}
          }
    	}
    }
    // The second pass rebuilds every node, so the map starts empty and fills in coverage order; a
    // parent finds its children only if they appear earlier in that order, otherwise they are
    // null.
    nodeMap.clear();
    for (Coverage c: s.root.computeOffsets(s.root)){
       	DiscourseNode node = new DiscourseNode(jCas);
       	node.setBegin(InitClausesOffset.getStart(c.getLeftClauseID()));
       	node.setEnd(InitClausesOffset.getEnd(c.getRightClauseID()));
       	node.setNuc(c.getType());
       	

        clauseIteratorU = jCas.<Clause>getAnnotationIndex(Clause.type).iterator();
       	// getClauses drains the iterator, which is why a new one is fetched before each of the
       	// three lookups.
       	ArrayList<Clause> veinClauses = getClauses(c.getVein(), clauseIteratorU, clauseList);
       	FSArray vClauses = new FSArray(jCas, veinClauses.size());
       	for (int i = 0; i < veinClauses.size(); i++) {
      		vClauses.set(i, veinClauses.get(i));        		
       	}
       	node.setVeinClauses(vClauses);
       	
       	
        clauseIteratorU = jCas.<Clause>getAnnotationIndex(Clause.type).iterator();
       	ArrayList<Clause> headClauses = getClauses(c.getHead(), clauseIteratorU, clauseList);
       	FSArray hClauses = new FSArray(jCas, headClauses.size());
       	for (int i = 0; i < headClauses.size(); i++) {
      		hClauses.set(i, headClauses.get(i));        		
       	}
       	node.setHeadClauses(hClauses);
       	        		
       	        		
        clauseIteratorU = jCas.<Clause>getAnnotationIndex(Clause.type).iterator();
       	ArrayList<Clause> markClauses = getClauses(c.getMark(), clauseIteratorU, clauseList);
       	FSArray mClauses = new FSArray(jCas, markClauses.size());
       	for (int i = 0; i < markClauses.size(); i++) {
      		mClauses.set(i, markClauses.get(i));        		
       	}
       	node.setMarkClauses(mClauses);


       	// Relation nodes link to already built child nodes; leaves take the exactly matching CAS
       	// clause (null if none matched) and have their nuclearity overwritten with "LEAF".
       	if (c.getKind() == Node.RELATION) {
       		node.setLeftChild(nodeMap.get(c.getLeftChild()));
       		node.setRightChild(nodeMap.get(c.getRightChild()));
       	} else {
       		node.setClause(clauseMap.get(c.getId()));
       		node.setNuc("LEAF");
       	}
    	// Stored before the next coverage so a later parent can find it; addToIndexes makes it
    	// visible to downstream annotators.
    	nodeMap.put(c.getId(), node);
        node.addToIndexes();
    }

	
  

  }
  
  
  /**
   * Maps parser clause IDs to CAS clauses in two steps: select the DClauses whose IDs match
   * case-insensitively, then keep each CAS clause whose offsets equal a selected one. The result
   * follows CAS index order, not the order of the list; an ID listed twice yields its clause
   * twice, and an empty list yields an empty result. The iterator must be unused.
   */
  public ArrayList<Clause> getClauses(ArrayList<String> list, Iterator<Clause> clauseIteratorD, List<DClause> clauseList)
  {
  	ArrayList<Clause> ret = new ArrayList<Clause>();
  	ArrayList<DClause> rett = new ArrayList<DClause>(); 
  	
  	for(DClause clause: clauseList)
	  {   		
	      	for (String cl: list) {
	              if (clause.getId().equalsIgnoreCase(cl)) {
	            	  rett.add(clause);
			  }
	        }

	  }

    
    while(clauseIteratorD.hasNext()) 
	  {
	      Clause cl = clauseIteratorD.next();        

	      for(DClause clause: rett)
	  	  {	      
			   if (cl.getBegin() == clause.getStart() && cl.getEnd() == clause.getEnd()) 
			   {
	              ret.add(cl);        		    	
			   }
          } 	        
	  }    



    return ret;
  }
  
  /**
   * Linear search for the first NP with exactly these offsets; returns the empty string when none
   * matches.
   */
  public String getNPID(List<DNp> npList, int begin, int end)
  {
	String id = "";
    for(DNp np: npList)
    {
    	if(np.getStart() == begin && np.getEnd() == end)
    	{
    		id = np.getId();
    		break;
        }
    }
    System.out.println("getNPID: " + id);
    
    return id;
  }
  
  /**
   * Builds the parser's input XML, or returns the empty string if building or serializing fails.
   * Words and NPs are assigned to a clause only when they lie fully inside its offsets, so a word
   * crossing a clause boundary appears in no clause.
   */
  public String createXMLFile(List<DSentence> sList, List<DClause> cList, List<DWord> wList, List<DNp> npList, List<DCoreference> deList)
	{
		String taggedXml = "";
    	
		List<DClause> clauses =  new ArrayList<DClause>();
    	List<DSentence> sentences = new ArrayList<DSentence>();
    	
    	for(DClause clause: cList)
    	{		
          // Works on copies so the caller's clauses gain no words; the DNp objects from npList,
          // however, are updated in place below.
          DClause dCl = new DClause(clause);
		  for(DWord word: wList)
		  {	  
			 if(word.getStart() >= dCl.getStart() && word.getEnd() <= dCl.getEnd())
         	 {
                dCl.addWord(word);
          	 }
		  } 	
		  clauses.add(dCl);
        } 
    	
    	
    	for(DClause clause: clauses)
    	{

    		for(DNp np: npList)
    		{
    			if (np.getStart() >= clause.getStart() && np.getEnd() <= clause.getEnd()) 
				{
    				// An NP gets only the words of this clause that lie within it, plus the ID of
    				// its coreference chain, or empty if it is in none.
    				np.setWords(setWords(np, clause.getWords()));
    				np.setRef(getNpRef(np.getId(), deList));
    				
    				clause.addNp(np);
    			}
    		}
                                  
			// Called only after every NP of the clause has been added.
			clause.setNpLevels();
			clause.setNpHeadid();
    		   		
    		for(DWord w: clause.getWords())
    		{
    			// Per-word NP facts are computed from this clause's NPs alone, and the XML loop
    			// below relies on them.
    			w.setInNP(getWordInNP(w, clause.getNp()));
    			w.setLevel(getWordLevel(w, clause.getNp()));
    			w.setIdNP(getWordidNP(w, clause.getNp()));
    			w.setIdBigestNP(getWordidBigestNP(w, clause.getNp()));
    		}
    	}
    		
    		
    		
    	

		for(DSentence sent: sList)
		{	  
			// Copies each sentence and attaches the clauses lying fully inside it; all sentences
			// go into one paragraph P0.
			DSentence s = new DSentence(sent);
          
    	    for(DClause cl: clauses)
      	    {		
		  
    	        if (cl.getStart() >= s.getStart() && cl.getEnd() <= s.getEnd()) 
    	        {
                    s.addClause(cl);
    	        }
    	    } 	
                sentences.add(s);
        }       
		
		
				// Create XML using the lists
				try {
					
					DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
					DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
					Document doc = docBuilder.newDocument();
					
					//root element "DOCUMENT"
					Element documentElement = doc.createElement("DOCUMENT");
					doc.appendChild(documentElement);
					
					//element "P"
					Element p = doc.createElement("P");
					Attr attrParagraph = doc.createAttribute("ID");
					attrParagraph.setValue("P0");
					p.setAttributeNode(attrParagraph);
					
	    			for(DSentence sent: sentences)
		        	{
						//element "S"
					    Element sElem = doc.createElement("S");
					    Attr attrSentence = doc.createAttribute("ID");
					    attrSentence.setValue(sent.getId());
					    sElem.setAttributeNode(attrSentence);
					    
				    	for(DClause cl: sent.getClauses())
			        	{
				    	
				    		//element "CLAUSE"
				    		Element cElem = doc.createElement("CLAUSE");
				    		Attr attrClause = doc.createAttribute("ID");
				    		attrClause.setValue(cl.getId());
				    		cElem.setAttributeNode(attrClause);
						
				    		//element "W"
				    		Element wElem = doc.createElement("W");
				    		// Tracks the outermost NP of the previous word so that a nested NP
				    		// group is emitted once, not once per word.
				    		String lastNp  = "";
					
				    		for(DWord word: cl.getWords())
				    		{
				    			// A word outside any NP becomes its own W element. For words W3
				    			// and W4 both inside outermost NP2, NP2 is written through getNPS
				    			// at W3 and skipped at W4, because lastNp already equals NP2.
				    			if(!word.isInNP())
				    			{
				    				lastNp = "";
					   	        	wElem = doc.createElement("W");
					   	        	Attr attrWord = doc.createAttribute("ID");
					   	        	attrWord.setValue(word.getId());
					   	        	wElem.setAttributeNode(attrWord);
					   	        	
					   	        	attrWord = doc.createAttribute("LEMMA");
					   	        	attrWord.setValue(word.getLemma());
					   	        	wElem.setAttributeNode(attrWord);
					   	        	
					   	        	attrWord = doc.createAttribute("POS");
					   	        	attrWord.setValue(word.getPos());
					   	        	wElem.setAttributeNode(attrWord);
					   	        	
					   	        	attrWord = doc.createAttribute("end");
					   	        	attrWord.setValue(Integer.toString(word.getEnd()));
					   	        	wElem.setAttributeNode(attrWord);
					   	        	
					   	        	attrWord = doc.createAttribute("start");
					   	        	attrWord.setValue(Integer.toString(word.getStart()));
					   	        	wElem.setAttributeNode(attrWord);
					   	        	
					   	        	wElem.appendChild(doc.createTextNode(word.getText()));
					   	        	
					   	        	cElem.appendChild(wElem);
				    			}
				    			else if (!word.getIdBigestNP().equalsIgnoreCase(lastNp))
				    			{
									cElem.appendChild(cl.getNPS(doc, word));
				    			}
					   	        lastNp = word.getIdBigestNP();	
				    		}
						
				    		sElem.appendChild(cElem);	         	
			        	}
				    	
					    p.appendChild(sElem);
		        	}
	    			
					documentElement.appendChild(p);
					
					//element "DE"
					for(DCoreference coref: deList)
					{
						String id = "";
				        for(int i=0; i<coref.getNp().size(); i++)
				        {
				        	// Joins member NP IDs with commas and no trailing comma, e.g.
				        	// "NP1,NP4".
				        	if(i == coref.getNp().size()-1)
				        	{
				        		id += coref.getNp().get(i).getId();
				        	}
				        	else
				        	{
				        		id += coref.getNp().get(i).getId() + ",";
				        	}
				        }
		          
				        Element deElem = doc.createElement("DE");
    			    	Attr attrWord = doc.createAttribute("ID");
			    		attrWord.setValue(coref.getId());
    			    	deElem.setAttributeNode(attrWord);
    			    	
    			    	attrWord = doc.createAttribute("reList");
			    		attrWord.setValue(id);
    			    	deElem.setAttributeNode(attrWord);
        	        	
    			    	// DE elements are children of DOCUMENT placed after the paragraph, one per
    			    	// chain.
    			    	documentElement.appendChild(deElem);
    			    	
					}
					
					
				    StringWriter sw = new StringWriter();
				    TransformerFactory tfactory = TransformerFactory.newInstance();
				    
				    Transformer serializer;
					
						serializer = tfactory.newTransformer();
						serializer.setOutputProperty(OutputKeys.INDENT,"yes");
    	        		// Sets two-space indentation of the serialized XML.
    	        		serializer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
    			    	serializer.transform(new DOMSource(doc), new StreamResult(sw));
    			    	sw.close();
    			    	

    			    	taggedXml = sw.toString();
    			    	
    			    	return taggedXml;
					
				} catch (RemoteException e) {
					e.printStackTrace();
        		} catch (ParserConfigurationException e) {
					e.printStackTrace();
        		} catch (TransformerConfigurationException e) {
					e.printStackTrace();
				} catch (TransformerException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				     
				return taggedXml;
	  }
	
	/**
	 * Returns the ID of the first chain that has an NP with this ID (case-insensitive), or the
	 * empty string; the check after the inner loop stops at the first chain that matched.
	 */
	public String getNpRef(String toSearch, List<DCoreference> deList)
	{
		String id = "";
		boolean find = false;
		for(DCoreference coref: deList)
		{
	        for(DNp npCoref: coref.getNp())
	        {
	        	if(toSearch.equalsIgnoreCase(npCoref.getId()))
	        	{
	        		id = coref.getId();
	        		find = true;
	        	}
	        }

		    if(find)
		    {
		    	return id;
		    }
		}
	return id;	
	}

	/**
	 * Selects the words that lie fully within the NP's offsets, keeping the order of the given
	 * list.
	 */
	private List<DWord> setWords(DNp np, List<DWord> words)
	{
		List<DWord> npWords = new ArrayList<DWord>();
      	
		  for(DWord w: words)
		  {	  
            if (w.getStart() >= np.getStart() && w.getEnd() <= np.getEnd()) 
            {
            	npWords.add(w);
		    }
		  } 
		return npWords;
	}
	
	/**
	 * True as soon as any NP of the clause lists this word; the break only ends the scan of one
	 * NP.
	 */
	private boolean getWordInNP(DWord word, List<DNp> npList)
    {
      boolean ret = false;
	  
		for(DNp np: npList)
        {
		  for(DWord w: np.getWords())
          {
        	 if(word.getId().equalsIgnoreCase(w.getId()))
        	 {
        		 ret = true;
        		 break;
        	 }
          }
		}
		return ret;
    }
	
	/**
	 * Counts how many of the clause's NPs contain the word, i.e. its nesting depth: a word in NP0
	 * [0,20] and NP1 [5,10] gets level 2, and a word outside every NP gets 0.
	 */
	private int getWordLevel(DWord word, List<DNp> npList)
    {
      int level = 0;
	  
		for(DNp np: npList)
        {
		  for(DWord w: np.getWords())
          {
        	 if(word.getId().equalsIgnoreCase(w.getId()))
        	 {
        		 level++;
        		 break;
        	 }
          }
		}
		return level;
    }
	
	/**
	 * Picks the innermost NP containing the word: the latest start wins, and on equal starts the
	 * earlier end. With NP0 [0,20], NP1 [5,10] and NP2 [5,8], the result is NP2.
	 */
	private String getWordidNP(DWord word, List<DNp> npList)
    {
      int start = Integer.MIN_VALUE;
      int end = Integer.MAX_VALUE;
      String npID = "";
	  
		for(DNp np: npList)
        {
		  for(DWord w: np.getWords())
          {
        	 if(word.getId().equalsIgnoreCase(w.getId()))
        	 {
        		 if(np.getStart() > start)
        		 {
        			 start = np.getStart();
        			 end = np.getEnd();
        			 npID = np.getId();
        		 }
        		 else if (np.getStart() == start)
        		 {
        			 if(np.getEnd() < end)
        			 {
        				 start = np.getStart();
            			 end = np.getEnd();
            			 npID = np.getId();
        			 }
        		 }
        	 }
          }
		}
		return npID;
    }
	
	/**
	 * Picks the outermost NP containing the word: the earliest start wins, and on equal starts the
	 * later end. With NP0 [0,20], NP1 [5,10] and NP2 [5,8], the result is NP0; a word in no NP
	 * gets the empty string.
	 */
	private String getWordidBigestNP(DWord word, List<DNp> npList)
    {
      int start = Integer.MAX_VALUE;
      int end = Integer.MIN_VALUE;
      String npID = "";
	  
		for(DNp np: npList)
        {
		  for(DWord w: np.getWords())
          {
        	 if(word.getId().equalsIgnoreCase(w.getId()))
        	 {
        		 if(np.getStart() < start)
        		 {
        			 start = np.getStart();
        			 end = np.getEnd();
        			 npID = np.getId();
        		 }
        		 else if (np.getStart() == start)
        		 {
        			 if(np.getEnd() > end)
        			 {
        				 start = np.getStart();
            			 end = np.getEnd();
            			 npID = np.getId();
        			 }
        		 }
        	 }
          }
		}
		return npID;
    }
	
}
