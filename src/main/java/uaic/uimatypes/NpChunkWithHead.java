package uaic.uimatypes;

import org.apache.uima.jcas.JCas; 
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP_Type;

import org.apache.uima.jcas.tcas.Annotation;


/** A noun phrase chunk with its head token.
 * @generated */
public class NpChunkWithHead extends Annotation {
  /** @generated
   * @ordered 
   */
  @SuppressWarnings ("hiding")
  public final static int typeIndexID = JCasRegistry.register(NpChunkWithHead.class);
  /** @generated
   * @ordered 
   */
  @SuppressWarnings ("hiding")
  public final static int type = typeIndexID;
  /** @generated
   * @return index of the type  
   */
  @Override
  public              int getTypeIndexID() {return typeIndexID;}
 
  /** Never called.  Disable default constructor
   * @generated */
  protected NpChunkWithHead() {/* intentionally empty block */}
    
  /** Internal - constructor used by generator 
   * @generated
   * @param addr low level Feature Structure reference
   * @param type the type of this Feature Structure 
   */
  public NpChunkWithHead(int addr, TOP_Type type) {
    super(addr, type);
    readObject();
  }
  
  /** @generated
   * @param jcas JCas to which this Feature Structure belongs 
   */
  public NpChunkWithHead(JCas jcas) {
    super(jcas);
    readObject();   
  } 

  /** @generated
   * @param jcas JCas to which this Feature Structure belongs
   * @param begin offset to the begin spot in the SofA
   * @param end offset to the end spot in the SofA 
  */  
  public NpChunkWithHead(JCas jcas, int begin, int end) {
    super(jcas);
    setBegin(begin);
    setEnd(end);
    readObject();
  }   

  /** 
   * <!-- begin-user-doc -->
   * Write your own initialization here
   * <!-- end-user-doc -->
   *
   * @generated modifiable 
   */
  private void readObject() {/*default - does nothing empty block */}
     
 
    
  //*--------------*
  //* Feature: headToken

  /** getter for headToken - gets The head token of the chunk (a RichToken).
   * @generated
   * @return value of the feature 
   */
  public Annotation getHeadToken() {
    if (NpChunkWithHead_Type.featOkTst && ((NpChunkWithHead_Type)jcasType).casFeat_headToken == null)
      jcasType.jcas.throwFeatMissing("headToken", "uaic.uimatypes.NpChunkWithHead");
    return (Annotation)(jcasType.ll_cas.ll_getFSForRef(jcasType.ll_cas.ll_getRefValue(addr, ((NpChunkWithHead_Type)jcasType).casFeatCode_headToken)));}
    
  /** setter for headToken - sets The head token of the chunk (a RichToken). 
   * @generated
   * @param v value to set into the feature 
   */
  public void setHeadToken(Annotation v) {
    if (NpChunkWithHead_Type.featOkTst && ((NpChunkWithHead_Type)jcasType).casFeat_headToken == null)
      jcasType.jcas.throwFeatMissing("headToken", "uaic.uimatypes.NpChunkWithHead");
    jcasType.ll_cas.ll_setRefValue(addr, ((NpChunkWithHead_Type)jcasType).casFeatCode_headToken, jcasType.ll_cas.ll_getFSRef(v));}    
  }

    