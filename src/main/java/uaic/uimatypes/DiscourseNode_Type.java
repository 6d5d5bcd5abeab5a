/*
 * Gives index-level read and write access to DiscourseNode feature structures in a UIMA CAS, where
 * each node is named by its integer heap address rather than a Java object. The constructor finds
 * each feature of the type by name and expected range and caches both the Feature handle and its
 * numeric code. Every accessor then uses that cached code against the low-level CAS. Reference
 * features return addresses of other structures, and three of them point to FSArrays that can also
 * be read or written per element. An inner generator, registered by the constructor, builds the
 * DiscourseNode wrapper objects the CAS hands out for an address.
 */
package uaic.uimatypes;

import org.apache.uima.cas.Feature;
import org.apache.uima.cas.FeatureStructure;
import org.apache.uima.cas.Type;
import org.apache.uima.cas.impl.CASImpl;
import org.apache.uima.cas.impl.FSGenerator;
import org.apache.uima.cas.impl.FeatureImpl;
import org.apache.uima.cas.impl.TypeImpl;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.tcas.Annotation_Type;

public class DiscourseNode_Type extends Annotation_Type {
    
  /**
   * Hands the CAS the single generator instance that the constructor registers for this type.
   */
  @Override
  protected FSGenerator getFSGenerator() {return fsGenerator;}
  
  /**
   * Builds the Java-side DiscourseNode for a heap address, either reusing a wrapper cached on the
   * JCas or making a fresh one.
   */
  private final FSGenerator fsGenerator = 
    new FSGenerator() {
      @Override
      public FeatureStructure createFS(int addr, CASImpl cas) {
        // In reuse mode, looking up the address first means repeated requests for the same address
        // yield the same wrapper object; the first miss creates it and stores it under that
        // address.
        if (DiscourseNode_Type.this.useExistingInstance) {
          // Return eq fs instance if already created
          FeatureStructure fs = DiscourseNode_Type.this.jcas.getJfsFromCaddr(addr);
          if (null == fs) {
            fs = new DiscourseNode(addr, DiscourseNode_Type.this);
            DiscourseNode_Type.this.jcas.putJfsFromCaddr(addr, fs);
            return fs;
          }
          return fs;
        } else return new DiscourseNode(addr, DiscourseNode_Type.this);
      }
    };
    
  /**
   * Shares the registry index of the DiscourseNode class so this type object and its instances map
   * to the same JCas slot.
   */
  @SuppressWarnings("hiding")
  public final static int typeIndexID = DiscourseNode.typeIndexID;
  
  /**
   * When true, each accessor below checks that its Feature handle was found and otherwise reports
   * the missing feature instead of reading with an invalid code.
   */
  @SuppressWarnings("hiding")
  public final static boolean featOkTst = JCasRegistry.getFeatOkTst("uaic.uimatypes.DiscourseNode");
 
    
  /**
   * Null when the constructor could not find the feature; the paired code then holds
   * JCas.INVALID_FEATURE_CODE.
   */
  final Feature casFeat_nuc;
  final int     casFeatCode_nuc;
  /**
   * Reads the string stored on the node at addr via the cached feature code.
   */
  public String getNuc(int addr) {
        if (featOkTst && casFeat_nuc == null)
      jcas.throwFeatMissing("nuc", "uaic.uimatypes.DiscourseNode");
    return ll_cas.ll_getStringValue(addr, casFeatCode_nuc);
  }
    
  public void setNuc(int addr, String v) {
        if (featOkTst && casFeat_nuc == null)
      jcas.throwFeatMissing("nuc", "uaic.uimatypes.DiscourseNode");
    ll_cas.ll_setStringValue(addr, casFeatCode_nuc, v);}
    
  
 
    
  final Feature casFeat_leftChild;
  final int     casFeatCode_leftChild;
  /**
   * Returns the heap address of the node referenced as the left child, not a wrapper object; pair
   * it with the generator above to obtain a Java instance.
   */
  public int getLeftChild(int addr) {
        if (featOkTst && casFeat_leftChild == null)
      jcas.throwFeatMissing("leftChild", "uaic.uimatypes.DiscourseNode");
    return ll_cas.ll_getRefValue(addr, casFeatCode_leftChild);
  }
    
  public void setLeftChild(int addr, int v) {
        if (featOkTst && casFeat_leftChild == null)
      jcas.throwFeatMissing("leftChild", "uaic.uimatypes.DiscourseNode");
    ll_cas.ll_setRefValue(addr, casFeatCode_leftChild, v);}
    
  
 
    
  /**
   * Right-child reference, resolved in the constructor with a DiscourseNode range just like the
   * left child.
   */
  final Feature casFeat_rightChild;
  final int     casFeatCode_rightChild;
  public int getRightChild(int addr) {
        if (featOkTst && casFeat_rightChild == null)
      jcas.throwFeatMissing("rightChild", "uaic.uimatypes.DiscourseNode");
    return ll_cas.ll_getRefValue(addr, casFeatCode_rightChild);
  }
    
  public void setRightChild(int addr, int v) {
        if (featOkTst && casFeat_rightChild == null)
      jcas.throwFeatMissing("rightChild", "uaic.uimatypes.DiscourseNode");
    ll_cas.ll_setRefValue(addr, casFeatCode_rightChild, v);}
    
  
 
    
  /**
   * Resolved with a uaic.uimatypes.Clause range, so the address returned by getClause refers to a
   * Clause structure.
   */
  final Feature casFeat_clause;
  final int     casFeatCode_clause;
  public int getClause(int addr) {
        if (featOkTst && casFeat_clause == null)
      jcas.throwFeatMissing("clause", "uaic.uimatypes.DiscourseNode");
    return ll_cas.ll_getRefValue(addr, casFeatCode_clause);
  }
    
  public void setClause(int addr, int v) {
        if (featOkTst && casFeat_clause == null)
      jcas.throwFeatMissing("clause", "uaic.uimatypes.DiscourseNode");
    ll_cas.ll_setRefValue(addr, casFeatCode_clause, v);}
    
  
 
    
  final Feature casFeat_veinClauses;
  final int     casFeatCode_veinClauses;
  /**
   * Returns the address of the FSArray itself; the overload taking an index reads one element of
   * it.
   */
  public int getVeinClauses(int addr) {
        if (featOkTst && casFeat_veinClauses == null)
      jcas.throwFeatMissing("veinClauses", "uaic.uimatypes.DiscourseNode");
    return ll_cas.ll_getRefValue(addr, casFeatCode_veinClauses);
  }
    
  public void setVeinClauses(int addr, int v) {
        if (featOkTst && casFeat_veinClauses == null)
      jcas.throwFeatMissing("veinClauses", "uaic.uimatypes.DiscourseNode");
    ll_cas.ll_setRefValue(addr, casFeatCode_veinClauses, v);}
    
   
  /**
   * Two steps: fetch the array's address from the node, then read element i. With
   * lowLevelTypeChecks on, the checking variant of the array read is used and its result returned;
   * otherwise checkArrayBounds runs first, so for an array of length 2 an i of 2 fails before any
   * read.
   */
  public int getVeinClauses(int addr, int i) {
        if (featOkTst && casFeat_veinClauses == null)
      jcas.throwFeatMissing("veinClauses", "uaic.uimatypes.DiscourseNode");
    if (lowLevelTypeChecks)
      return ll_cas.ll_getRefArrayValue(ll_cas.ll_getRefValue(addr, casFeatCode_veinClauses), i, true);
    jcas.checkArrayBounds(ll_cas.ll_getRefValue(addr, casFeatCode_veinClauses), i);
    return ll_cas.ll_getRefArrayValue(ll_cas.ll_getRefValue(addr, casFeatCode_veinClauses), i);
  }
   
  /**
   * Writes element i of the FSArray held by the node, looking up the array address from the node
   * on each call; the node's reference to the array itself is left unchanged.
   */
  public void setVeinClauses(int addr, int i, int v) {
        if (featOkTst && casFeat_veinClauses == null)
      jcas.throwFeatMissing("veinClauses", "uaic.uimatypes.DiscourseNode");
    if (lowLevelTypeChecks)
      ll_cas.ll_setRefArrayValue(ll_cas.ll_getRefValue(addr, casFeatCode_veinClauses), i, v, true);
    jcas.checkArrayBounds(ll_cas.ll_getRefValue(addr, casFeatCode_veinClauses), i);
    ll_cas.ll_setRefArrayValue(ll_cas.ll_getRefValue(addr, casFeatCode_veinClauses), i, v);
  }
 
 
    
  /**
   * Second FSArray-valued feature; its accessors follow the same whole-array and per-element
   * pattern as veinClauses.
   */
  final Feature casFeat_headClauses;
  final int     casFeatCode_headClauses;
  public int getHeadClauses(int addr) {
        if (featOkTst && casFeat_headClauses == null)
      jcas.throwFeatMissing("headClauses", "uaic.uimatypes.DiscourseNode");
    return ll_cas.ll_getRefValue(addr, casFeatCode_headClauses);
  }
    
  public void setHeadClauses(int addr, int v) {
        if (featOkTst && casFeat_headClauses == null)
      jcas.throwFeatMissing("headClauses", "uaic.uimatypes.DiscourseNode");
    ll_cas.ll_setRefValue(addr, casFeatCode_headClauses, v);}
    
   
  /**
   * Same two-step lookup as the other indexed getters: array address from the node, then element
   * i, with bounds checked before the read in the non-type-checking path.
   */
  public int getHeadClauses(int addr, int i) {
        if (featOkTst && casFeat_headClauses == null)
      jcas.throwFeatMissing("headClauses", "uaic.uimatypes.DiscourseNode");
    if (lowLevelTypeChecks)
      return ll_cas.ll_getRefArrayValue(ll_cas.ll_getRefValue(addr, casFeatCode_headClauses), i, true);
    jcas.checkArrayBounds(ll_cas.ll_getRefValue(addr, casFeatCode_headClauses), i);
    return ll_cas.ll_getRefArrayValue(ll_cas.ll_getRefValue(addr, casFeatCode_headClauses), i);
  }
   
  public void setHeadClauses(int addr, int i, int v) {
        if (featOkTst && casFeat_headClauses == null)
      jcas.throwFeatMissing("headClauses", "uaic.uimatypes.DiscourseNode");
    if (lowLevelTypeChecks)
      ll_cas.ll_setRefArrayValue(ll_cas.ll_getRefValue(addr, casFeatCode_headClauses), i, v, true);
    jcas.checkArrayBounds(ll_cas.ll_getRefValue(addr, casFeatCode_headClauses), i);
    ll_cas.ll_setRefArrayValue(ll_cas.ll_getRefValue(addr, casFeatCode_headClauses), i, v);
  }
 
 
    
  /**
   * Third FSArray-valued feature, handled exactly like headClauses and veinClauses.
   */
  final Feature casFeat_markClauses;
  final int     casFeatCode_markClauses;
  public int getMarkClauses(int addr) {
        if (featOkTst && casFeat_markClauses == null)
      jcas.throwFeatMissing("markClauses", "uaic.uimatypes.DiscourseNode");
    return ll_cas.ll_getRefValue(addr, casFeatCode_markClauses);
  }
    
  public void setMarkClauses(int addr, int v) {
        if (featOkTst && casFeat_markClauses == null)
      jcas.throwFeatMissing("markClauses", "uaic.uimatypes.DiscourseNode");
    ll_cas.ll_setRefValue(addr, casFeatCode_markClauses, v);}
    
   
  /**
   * Element i of the markClauses array, located through the node at addr each time it is called.
   */
  public int getMarkClauses(int addr, int i) {
        if (featOkTst && casFeat_markClauses == null)
      jcas.throwFeatMissing("markClauses", "uaic.uimatypes.DiscourseNode");
    if (lowLevelTypeChecks)
      return ll_cas.ll_getRefArrayValue(ll_cas.ll_getRefValue(addr, casFeatCode_markClauses), i, true);
    jcas.checkArrayBounds(ll_cas.ll_getRefValue(addr, casFeatCode_markClauses), i);
    return ll_cas.ll_getRefArrayValue(ll_cas.ll_getRefValue(addr, casFeatCode_markClauses), i);
  }
   
  /**
   * Per-element write into the markClauses array; the array must already be attached to the node,
   * since only its existing address is looked up here.
   */
  public void setMarkClauses(int addr, int i, int v) {
        if (featOkTst && casFeat_markClauses == null)
      jcas.throwFeatMissing("markClauses", "uaic.uimatypes.DiscourseNode");
    if (lowLevelTypeChecks)
      ll_cas.ll_setRefArrayValue(ll_cas.ll_getRefValue(addr, casFeatCode_markClauses), i, v, true);
    jcas.checkArrayBounds(ll_cas.ll_getRefValue(addr, casFeatCode_markClauses), i);
    ll_cas.ll_setRefArrayValue(ll_cas.ll_getRefValue(addr, casFeatCode_markClauses), i, v);
  }
 



  /**
   * Must run before any accessor, as it fills every final feature handle and code they depend on.
   */
  public DiscourseNode_Type(JCas jcas, Type casType) {
    super(jcas, casType);
    // Registering the generator makes the CAS build DiscourseNode wrappers through fsGenerator for
    // this type.
    casImpl.getFSClassRegistry().addGeneratorForType((TypeImpl)this.casType, getFSGenerator());

 
    // Looks the feature up by name and expected range type; featOkTst is passed through so the
    // JCas can decide how a missing feature is reported.
    casFeat_nuc = jcas.getRequiredFeatureDE(casType, "nuc", "uima.cas.String", featOkTst);
    // A missing feature gets INVALID_FEATURE_CODE; otherwise the integer code is taken from the
    // FeatureImpl so accessors can skip name lookups.
    casFeatCode_nuc  = (null == casFeat_nuc) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_nuc).getCode();

 
    casFeat_leftChild = jcas.getRequiredFeatureDE(casType, "leftChild", "uaic.uimatypes.DiscourseNode", featOkTst);
    casFeatCode_leftChild  = (null == casFeat_leftChild) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_leftChild).getCode();

 
    casFeat_rightChild = jcas.getRequiredFeatureDE(casType, "rightChild", "uaic.uimatypes.DiscourseNode", featOkTst);
    casFeatCode_rightChild  = (null == casFeat_rightChild) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_rightChild).getCode();

 
    casFeat_clause = jcas.getRequiredFeatureDE(casType, "clause", "uaic.uimatypes.Clause", featOkTst);
    casFeatCode_clause  = (null == casFeat_clause) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_clause).getCode();

 
    // Range uima.cas.FSArray, which is why this feature has both whole-array and indexed
    // accessors.
    casFeat_veinClauses = jcas.getRequiredFeatureDE(casType, "veinClauses", "uima.cas.FSArray", featOkTst);
    casFeatCode_veinClauses  = (null == casFeat_veinClauses) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_veinClauses).getCode();

 
    casFeat_headClauses = jcas.getRequiredFeatureDE(casType, "headClauses", "uima.cas.FSArray", featOkTst);
    casFeatCode_headClauses  = (null == casFeat_headClauses) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_headClauses).getCode();

 
    casFeat_markClauses = jcas.getRequiredFeatureDE(casType, "markClauses", "uima.cas.FSArray", featOkTst);
    casFeatCode_markClauses  = (null == casFeat_markClauses) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_markClauses).getCode();

  }
}
