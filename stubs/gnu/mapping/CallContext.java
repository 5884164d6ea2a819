package gnu.mapping;

/** Stand-in for Kawa's CallContext: what a match stores for the apply that follows it. */
public class CallContext
{
  /**
   * Plain fields, made fresh per call; Kawa's CallContext is per thread, from
   * CallContext.getInstance().
   */
  public Object proc;
  public int pc;
  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;
}
