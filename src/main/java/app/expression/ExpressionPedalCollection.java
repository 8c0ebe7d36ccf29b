package app.expression;

import app.patch.Fc300Patch;
import common.synth.MidiEventCollection;
import common.synth.SynthConfig;

import java.awt.datatransfer.DataFlavor;

/**
 * Class that encapsulates all the expression pedal configurations for a given
 * patch within the FC-300.
 */
public class ExpressionPedalCollection
    extends MidiEventCollection
{
  /**
   * Definition of the Flavor for this object to allow it to be copied and
   * pasted.
   */
  public static final DataFlavor FLAVOR = new DataFlavor(app.expression.ExpressionPedalCollection.class,
      "FC300 Expression Pedal Collection");

  /**
   * Constructor for this class.
   * 
   * @param parent
   *          The parent patch object containing this collection of expression
   *          pedals.
   */
  public ExpressionPedalCollection(Fc300Patch parent)
  {
    super(parent, 0);

    name = "Expression Pedals";
    // nameLength must be kept in step with name.
    nameLength = name.length();

    flavors[0] = FLAVOR;

    // Add the Expression Pedals to this collection...
    children.add(new ExpressionPedal(0, true));
    children.add(new ExpressionPedal(1, true));
    // Pedals 1 and 2 always exist and have switches. Pedals 3 to 5 are added only when configured,
    // and never with a switch. The child position can differ from the pedal index: with pedals 1,
    // 2 and 4 present, child 2 holds pedal index 3.
    if ( SynthConfig.exp3Type )
      children.add(new ExpressionPedal(2));
    if ( SynthConfig.exp4Type )
      children.add(new ExpressionPedal(3));
    if ( SynthConfig.exp5Type )
      children.add(new ExpressionPedal(4));

    // Called once, after every configured pedal has been added.
    updateChildren();
  }

  /**
   * This method creates a copy of this object.
   * 
   * @return A copy of the current object.
   * @see #equals
   * @see #reset()
   */
  @Override
  public Object clone()
  {
    // The copy first builds default pedals from the current SynthConfig flags; copyTo runs after
    // that.
    app.expression.ExpressionPedalCollection copy = new app.expression.ExpressionPedalCollection(
        (Fc300Patch) parent);

    copyTo(copy);

    return copy;
  }

  /**
   * This method is used to obtain the expression pedal packet contained within
   * this object at the given index.
   * 
   * @param index
   *          The index of the expression pedal packet to be retrieved.
   * @return The expression pedal packet at the given index.
   */
  public final ExpressionPedal getPedal(int index)
  {
    // index is the child position, not the pedal index.
    return (ExpressionPedal) super.getChild(index);
  }

  /**
   * Accessor method to obtain a list of all the control pedal indices. This
   * will be a list of integer values indicating which pedals are represented
   * by expression pedals within this patch.
   * 
   * @return An array of values indicating the indices of the control pedals
   *         represented within the patch.
   */
  public final int[] getPedalIndices()
  {
    // Maps child positions to pedal indices. For example, with pedals 1, 2 and 4 present, the
    // result is {0, 1, 3}.
    int[] indices = new int[getChildCount()];

    for (int index = 0; index < getChildCount(); index++)
    {
      indices[index] = getPedal(index).getPedal();
    }

    return indices;
  }

  /**
   * This method returns a human readable name of the type of this object.
   * 
   * @return The proper display name of this object.
   * @see #toString
   */
  @Override
  public final String getTypeName()
  {
    return "Expression Pedals";
  }

  /**
   * This method is responsible for displaying this object to a human being
   * retrieving some kind of text representation of it.
   * 
   * @return A text representation of this object.
   * @see #getTypeName
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString()
  {
    // For example, "Expression Pedals (3)".
    return getTypeName() + " (" + getChildCount() + ")";
  }
}
