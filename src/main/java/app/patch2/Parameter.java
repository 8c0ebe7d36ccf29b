/*
 * Maps parameter addresses to enum constants and back; each address is a 32-bit int written as
 * four two-digit hex groups. Each constant keeps its address in value: getValue hands it out, and
 * fromValue turns an exact address back into its constant, with ERROR for anything unlisted. The
 * index lookups turn a zero-based slot or pedal number into a constant and also fall back to
 * ERROR; these are patchMidiString, the expression and control pedal methods, and the two control
 * pedal string methods. firstMidiString folds any string slot onto the first slot of its run. The
 * only state is each constant's fixed address, so the methods can be called in any order.
 */
package app.patch2;

/**
 * Patch and pedal parameters, each identified by its numeric address.
 */
public enum Parameter {

    /**
     * The four command addresses sit in the 0x10 block, 0x100 apart. The third group counts 00,
     * 01, 02, 03 while the other groups stay fixed. None of the index lookups return these
     * constants; they are reached only by name or through the first four cases of fromValue.
     */
    WRITE_CONTROL( 0x10_00_00_00 ),
    WRITE_PATCH( 0x10_00_01_00 ),
    /**
     * The two initialise entries repeat the write pair two steps higher, at 0x10000200 and
     * 0x10000300. In both pairs the control entry has the lower address of the two.
     */
    INITIALISE_CONTROL( 0x10_00_02_00 ),
    INITIALISE_PATCH( 0x10_00_03_00 ),

    /**
     * PATCH_NAME sits at the base of the 0x13_00 block. The next constant above it is the selected
     * count at 0x13000200, so an address in the gap between them decodes to ERROR in fromValue.
     */
    PATCH_NAME( 0x13_00_00_00 ),
    /**
     * The selected count is at 0x13000200 and the unselected count two above it, at 0x13000202.
     * The first string slot follows four above the selected count, at 0x13000204. The control
     * pedal blocks keep the same count-then-slot spacing of four but have a single count.
     */
    NUMBER_OF_PATCH_SELECTED_STRINGS( 0x13_00_02_00 ),
    /**
     * 0x13000200 + 2 = 0x13000202. This leaves exactly two more steps of two before
     * PATCH_MIDI_STRING_1 at 0x13000204.
     */
    NUMBER_OF_PATCH_UNSELECTED_STRINGS( 0x13_00_02_02 ),
    /**
     * This is the first slot of a run of 171 slots spaced 8 apart, so slot n sits at 0x13000204 +
     * 8 * (n - 1). For example, slot 2 is 0x13000204 + 8 = 0x1300020C. patchMidiString takes the
     * zero-based index n - 1, and firstMidiString uses this constant as the lower bound of the
     * patch run.
     */
    PATCH_MIDI_STRING_1( 0x13_00_02_04 ),
    PATCH_MIDI_STRING_2( 0x13_00_02_0C ),
    PATCH_MIDI_STRING_3( 0x13_00_02_14 ),
    PATCH_MIDI_STRING_4( 0x13_00_02_1C ),
    PATCH_MIDI_STRING_5( 0x13_00_02_24 ),
    PATCH_MIDI_STRING_6( 0x13_00_02_2C ),
    PATCH_MIDI_STRING_7( 0x13_00_02_34 ),
    PATCH_MIDI_STRING_8( 0x13_00_02_3C ),
    PATCH_MIDI_STRING_9( 0x13_00_02_44 ),
    PATCH_MIDI_STRING_10( 0x13_00_02_4C ),
    PATCH_MIDI_STRING_11( 0x13_00_02_54 ),
    PATCH_MIDI_STRING_12( 0x13_00_02_5C ),
    PATCH_MIDI_STRING_13( 0x13_00_02_64 ),
    PATCH_MIDI_STRING_14( 0x13_00_02_6C ),
    PATCH_MIDI_STRING_15( 0x13_00_02_74 ),
    PATCH_MIDI_STRING_16( 0x13_00_02_7C ),
    /**
     * At slot 17 the low group simply keeps counting past 0x7F: 0x1300027C + 8 = 0x13000284, with
     * no gap inserted. The address is plain integer addition on the whole int.
     */
    PATCH_MIDI_STRING_17( 0x13_00_02_84 ),
    PATCH_MIDI_STRING_18( 0x13_00_02_8C ),
    PATCH_MIDI_STRING_19( 0x13_00_02_94 ),
    PATCH_MIDI_STRING_20( 0x13_00_02_9C ),
    PATCH_MIDI_STRING_21( 0x13_00_02_A4 ),
    PATCH_MIDI_STRING_22( 0x13_00_02_AC ),
    PATCH_MIDI_STRING_23( 0x13_00_02_B4 ),
    PATCH_MIDI_STRING_24( 0x13_00_02_BC ),
    PATCH_MIDI_STRING_25( 0x13_00_02_C4 ),
    PATCH_MIDI_STRING_26( 0x13_00_02_CC ),
    PATCH_MIDI_STRING_27( 0x13_00_02_D4 ),
    PATCH_MIDI_STRING_28( 0x13_00_02_DC ),
    PATCH_MIDI_STRING_29( 0x13_00_02_E4 ),
    PATCH_MIDI_STRING_30( 0x13_00_02_EC ),
    PATCH_MIDI_STRING_31( 0x13_00_02_F4 ),
    PATCH_MIDI_STRING_32( 0x13_00_02_FC ),
    /**
     * At slot 33 the low group wraps and carries into the third group: 0x130002FC + 8 =
     * 0x13000304. Every 32 slots (32 * 8 = 0x100) the third group rises by one, so slots 1, 33,
     * 65, 97, 129 and 161 all end in 04.
     */
    PATCH_MIDI_STRING_33( 0x13_00_03_04 ),
    PATCH_MIDI_STRING_34( 0x13_00_03_0C ),
    PATCH_MIDI_STRING_35( 0x13_00_03_14 ),
    PATCH_MIDI_STRING_36( 0x13_00_03_1C ),
    PATCH_MIDI_STRING_37( 0x13_00_03_24 ),
    PATCH_MIDI_STRING_38( 0x13_00_03_2C ),
    PATCH_MIDI_STRING_39( 0x13_00_03_34 ),
    PATCH_MIDI_STRING_40( 0x13_00_03_3C ),
    PATCH_MIDI_STRING_41( 0x13_00_03_44 ),
    PATCH_MIDI_STRING_42( 0x13_00_03_4C ),
    PATCH_MIDI_STRING_43( 0x13_00_03_54 ),
    PATCH_MIDI_STRING_44( 0x13_00_03_5C ),
    PATCH_MIDI_STRING_45( 0x13_00_03_64 ),
    PATCH_MIDI_STRING_46( 0x13_00_03_6C ),
    PATCH_MIDI_STRING_47( 0x13_00_03_74 ),
    PATCH_MIDI_STRING_48( 0x13_00_03_7C ),
    PATCH_MIDI_STRING_49( 0x13_00_03_84 ),
    PATCH_MIDI_STRING_50( 0x13_00_03_8C ),
    PATCH_MIDI_STRING_51( 0x13_00_03_94 ),
    PATCH_MIDI_STRING_52( 0x13_00_03_9C ),
    PATCH_MIDI_STRING_53( 0x13_00_03_A4 ),
    PATCH_MIDI_STRING_54( 0x13_00_03_AC ),
    PATCH_MIDI_STRING_55( 0x13_00_03_B4 ),
    PATCH_MIDI_STRING_56( 0x13_00_03_BC ),
    PATCH_MIDI_STRING_57( 0x13_00_03_C4 ),
    PATCH_MIDI_STRING_58( 0x13_00_03_CC ),
    PATCH_MIDI_STRING_59( 0x13_00_03_D4 ),
    PATCH_MIDI_STRING_60( 0x13_00_03_DC ),
    PATCH_MIDI_STRING_61( 0x13_00_03_E4 ),
    PATCH_MIDI_STRING_62( 0x13_00_03_EC ),
    PATCH_MIDI_STRING_63( 0x13_00_03_F4 ),
    PATCH_MIDI_STRING_64( 0x13_00_03_FC ),
    /**
     * Slot 65 = 0x13000204 + 8 * 64 = 0x13000204 + 0x200 = 0x13000404. It is the first slot whose
     * third group is 04.
     */
    PATCH_MIDI_STRING_65( 0x13_00_04_04 ),
    PATCH_MIDI_STRING_66( 0x13_00_04_0C ),
    PATCH_MIDI_STRING_67( 0x13_00_04_14 ),
    PATCH_MIDI_STRING_68( 0x13_00_04_1C ),
    PATCH_MIDI_STRING_69( 0x13_00_04_24 ),
    PATCH_MIDI_STRING_70( 0x13_00_04_2C ),
    PATCH_MIDI_STRING_71( 0x13_00_04_34 ),
    PATCH_MIDI_STRING_72( 0x13_00_04_3C ),
    PATCH_MIDI_STRING_73( 0x13_00_04_44 ),
    PATCH_MIDI_STRING_74( 0x13_00_04_4C ),
    PATCH_MIDI_STRING_75( 0x13_00_04_54 ),
    PATCH_MIDI_STRING_76( 0x13_00_04_5C ),
    PATCH_MIDI_STRING_77( 0x13_00_04_64 ),
    PATCH_MIDI_STRING_78( 0x13_00_04_6C ),
    PATCH_MIDI_STRING_79( 0x13_00_04_74 ),
    PATCH_MIDI_STRING_80( 0x13_00_04_7C ),
    PATCH_MIDI_STRING_81( 0x13_00_04_84 ),
    PATCH_MIDI_STRING_82( 0x13_00_04_8C ),
    PATCH_MIDI_STRING_83( 0x13_00_04_94 ),
    PATCH_MIDI_STRING_84( 0x13_00_04_9C ),
    PATCH_MIDI_STRING_85( 0x13_00_04_A4 ),
    PATCH_MIDI_STRING_86( 0x13_00_04_AC ),
    PATCH_MIDI_STRING_87( 0x13_00_04_B4 ),
    PATCH_MIDI_STRING_88( 0x13_00_04_BC ),
    PATCH_MIDI_STRING_89( 0x13_00_04_C4 ),
    PATCH_MIDI_STRING_90( 0x13_00_04_CC ),
    PATCH_MIDI_STRING_91( 0x13_00_04_D4 ),
    PATCH_MIDI_STRING_92( 0x13_00_04_DC ),
    PATCH_MIDI_STRING_93( 0x13_00_04_E4 ),
    PATCH_MIDI_STRING_94( 0x13_00_04_EC ),
    PATCH_MIDI_STRING_95( 0x13_00_04_F4 ),
    PATCH_MIDI_STRING_96( 0x13_00_04_FC ),
    /**
     * Slot 97 = 0x13000204 + 8 * 96 = 0x13000204 + 0x300 = 0x13000504.
     */
    PATCH_MIDI_STRING_97( 0x13_00_05_04 ),
    PATCH_MIDI_STRING_98( 0x13_00_05_0C ),
    PATCH_MIDI_STRING_99( 0x13_00_05_14 ),
    /**
     * Slot 100 falls between the 32-slot marks: 8 * 99 = 792 = 0x318, and 0x13000204 + 0x318 =
     * 0x1300051C, which matches the literal here.
     */
    PATCH_MIDI_STRING_100( 0x13_00_05_1C ),
    PATCH_MIDI_STRING_101( 0x13_00_05_24 ),
    PATCH_MIDI_STRING_102( 0x13_00_05_2C ),
    PATCH_MIDI_STRING_103( 0x13_00_05_34 ),
    PATCH_MIDI_STRING_104( 0x13_00_05_3C ),
    PATCH_MIDI_STRING_105( 0x13_00_05_44 ),
    PATCH_MIDI_STRING_106( 0x13_00_05_4C ),
    PATCH_MIDI_STRING_107( 0x13_00_05_54 ),
    PATCH_MIDI_STRING_108( 0x13_00_05_5C ),
    PATCH_MIDI_STRING_109( 0x13_00_05_64 ),
    PATCH_MIDI_STRING_110( 0x13_00_05_6C ),
    PATCH_MIDI_STRING_111( 0x13_00_05_74 ),
    PATCH_MIDI_STRING_112( 0x13_00_05_7C ),
    PATCH_MIDI_STRING_113( 0x13_00_05_84 ),
    PATCH_MIDI_STRING_114( 0x13_00_05_8C ),
    PATCH_MIDI_STRING_115( 0x13_00_05_94 ),
    PATCH_MIDI_STRING_116( 0x13_00_05_9C ),
    PATCH_MIDI_STRING_117( 0x13_00_05_A4 ),
    PATCH_MIDI_STRING_118( 0x13_00_05_AC ),
    PATCH_MIDI_STRING_119( 0x13_00_05_B4 ),
    PATCH_MIDI_STRING_120( 0x13_00_05_BC ),
    PATCH_MIDI_STRING_121( 0x13_00_05_C4 ),
    PATCH_MIDI_STRING_122( 0x13_00_05_CC ),
    PATCH_MIDI_STRING_123( 0x13_00_05_D4 ),
    PATCH_MIDI_STRING_124( 0x13_00_05_DC ),
    PATCH_MIDI_STRING_125( 0x13_00_05_E4 ),
    PATCH_MIDI_STRING_126( 0x13_00_05_EC ),
    PATCH_MIDI_STRING_127( 0x13_00_05_F4 ),
    PATCH_MIDI_STRING_128( 0x13_00_05_FC ),
    /**
     * Slot 129 = 0x13000204 + 8 * 128 = 0x13000204 + 0x400 = 0x13000604.
     */
    PATCH_MIDI_STRING_129( 0x13_00_06_04 ),
    PATCH_MIDI_STRING_130( 0x13_00_06_0C ),
    PATCH_MIDI_STRING_131( 0x13_00_06_14 ),
    PATCH_MIDI_STRING_132( 0x13_00_06_1C ),
    PATCH_MIDI_STRING_133( 0x13_00_06_24 ),
    PATCH_MIDI_STRING_134( 0x13_00_06_2C ),
    PATCH_MIDI_STRING_135( 0x13_00_06_34 ),
    PATCH_MIDI_STRING_136( 0x13_00_06_3C ),
    PATCH_MIDI_STRING_137( 0x13_00_06_44 ),
    PATCH_MIDI_STRING_138( 0x13_00_06_4C ),
    PATCH_MIDI_STRING_139( 0x13_00_06_54 ),
    PATCH_MIDI_STRING_140( 0x13_00_06_5C ),
    PATCH_MIDI_STRING_141( 0x13_00_06_64 ),
    PATCH_MIDI_STRING_142( 0x13_00_06_6C ),
    PATCH_MIDI_STRING_143( 0x13_00_06_74 ),
    PATCH_MIDI_STRING_144( 0x13_00_06_7C ),
    PATCH_MIDI_STRING_145( 0x13_00_06_84 ),
    PATCH_MIDI_STRING_146( 0x13_00_06_8C ),
    PATCH_MIDI_STRING_147( 0x13_00_06_94 ),
    PATCH_MIDI_STRING_148( 0x13_00_06_9C ),
    PATCH_MIDI_STRING_149( 0x13_00_06_A4 ),
    PATCH_MIDI_STRING_150( 0x13_00_06_AC ),
    PATCH_MIDI_STRING_151( 0x13_00_06_B4 ),
    PATCH_MIDI_STRING_152( 0x13_00_06_BC ),
    PATCH_MIDI_STRING_153( 0x13_00_06_C4 ),
    PATCH_MIDI_STRING_154( 0x13_00_06_CC ),
    PATCH_MIDI_STRING_155( 0x13_00_06_D4 ),
    PATCH_MIDI_STRING_156( 0x13_00_06_DC ),
    PATCH_MIDI_STRING_157( 0x13_00_06_E4 ),
    PATCH_MIDI_STRING_158( 0x13_00_06_EC ),
    PATCH_MIDI_STRING_159( 0x13_00_06_F4 ),
    PATCH_MIDI_STRING_160( 0x13_00_06_FC ),
    /**
     * Slot 161 = 0x13000204 + 8 * 160 = 0x13000204 + 0x500 = 0x13000704. Only ten more slots
     * follow it, 162 to 171.
     */
    PATCH_MIDI_STRING_161( 0x13_00_07_04 ),
    PATCH_MIDI_STRING_162( 0x13_00_07_0C ),
    PATCH_MIDI_STRING_163( 0x13_00_07_14 ),
    PATCH_MIDI_STRING_164( 0x13_00_07_1C ),
    PATCH_MIDI_STRING_165( 0x13_00_07_24 ),
    PATCH_MIDI_STRING_166( 0x13_00_07_2C ),
    PATCH_MIDI_STRING_167( 0x13_00_07_34 ),
    PATCH_MIDI_STRING_168( 0x13_00_07_3C ),
    PATCH_MIDI_STRING_169( 0x13_00_07_44 ),
    PATCH_MIDI_STRING_170( 0x13_00_07_4C ),
    /**
     * Slot 171 closes the run at 0x13000204 + 8 * 170 = 0x13000204 + 0x550 = 0x13000754. No
     * constant is declared at the next step, 0x1300075C. So patchMidiString stops at index 0xaa,
     * and firstMidiString uses this address as the upper bound of the patch run.
     */
    PATCH_MIDI_STRING_171( 0x13_00_07_54 ),

    /**
     * Expression pedal blocks are 0x1000 apart, with pedal k at 0x13000000 + 0x1000 * k, so pedal
     * 3 is at 0x13003000. Pedal 1's block at 0x13001000 starts above the patch run's end at
     * 0x13000754. The two ranges do not overlap, so firstMidiString never takes a pedal for a
     * patch slot.
     */
    EXPRESSION_PEDAL_1( 0x13_00_10_00 ),
    EXPRESSION_PEDAL_2( 0x13_00_20_00 ),
    /**
     * Pedal 3 at 0x13003000 is what both expressionPedal and expressionPedalExtended return for
     * the number 0x02.
     */
    EXPRESSION_PEDAL_3( 0x13_00_30_00 ),
    /**
     * Pedal 4 at 0x13004000 is returned by expressionPedal for both 0x03 and 0x05, and by
     * expressionPedalExtended for 0x04.
     */
    EXPRESSION_PEDAL_4( 0x13_00_40_00 ),
    /**
     * Pedal 5 at 0x13005000 is returned by expressionPedal for 0x04 and 0x06, but by
     * expressionPedalExtended only for 0x06.
     */
    EXPRESSION_PEDAL_5( 0x13_00_50_00 ),
    /**
     * Each pedal's string count sits 0x200 into its block; for pedal 3 that is 0x13003000 + 0x200
     * = 0x13003200. No string slot constants are declared for any expression pedal. So fromValue
     * recognises only two addresses in each of these blocks: the pedal and its count.
     */
    NUMBER_OF_EXPRESSION_PEDAL_1_MIDI_STRINGS( 0x13_00_12_00 ),
    NUMBER_OF_EXPRESSION_PEDAL_2_MIDI_STRINGS( 0x13_00_22_00 ),
    NUMBER_OF_EXPRESSION_PEDAL_3_MIDI_STRINGS( 0x13_00_32_00 ),
    NUMBER_OF_EXPRESSION_PEDAL_4_MIDI_STRINGS( 0x13_00_42_00 ),
    NUMBER_OF_EXPRESSION_PEDAL_5_MIDI_STRINGS( 0x13_00_52_00 ),

    /**
     * The two switch blocks continue the 0x1000 spacing after pedal 5 at 0x13005000, taking
     * 0x13006000 and 0x13007000. Each keeps its count 0x200 into the block. Only numbers 0 and 1
     * reach them through expressionPedalSwitch and expressionPedalSwitchMidiStringCount.
     */
    EXPRESSION_PEDAL_1_SWITCH( 0x13_00_60_00 ),
    EXPRESSION_PEDAL_2_SWITCH( 0x13_00_70_00 ),
    NUMBER_OF_EXPRESSION_PEDAL_1_SWITCH_MIDI_STRINGS( 0x13_00_62_00 ),
    NUMBER_OF_EXPRESSION_PEDAL_2_SWITCH_MIDI_STRINGS( 0x13_00_72_00 ),

    /**
     * Control pedal blocks open the 0x13_01 region and also step by 0x1000. The block index is not
     * the number in the name: pedals 1, 2, 4, 6 and 8 take blocks 0 to 4. So CONTROL_PEDAL_6 is
     * block 3 at 0x13010000 + 0x3000 = 0x13013000, not block 5, and controlPedal reaches it with
     * 0x05.
     */
    CONTROL_PEDAL_1( 0x13_01_00_00 ),
    /**
     * Control pedal 2 is block 1, 0x13010000 + 0x1000 = 0x13011000. Its string run starts 0x204
     * into this block.
     */
    CONTROL_PEDAL_2( 0x13_01_10_00 ),
    /**
     * Control pedal 4 is block 2 at 0x13012000. controlPedal reaches it with 0x03, and no string
     * slot constants exist in this block.
     */
    CONTROL_PEDAL_4( 0x13_01_20_00 ),
    CONTROL_PEDAL_6( 0x13_01_30_00 ),
    /**
     * Control pedal 8 is block 4 at 0x13014000, the highest address in the enum. controlPedal
     * reaches it with 0x07.
     */
    CONTROL_PEDAL_8( 0x13_01_40_00 ),
    /**
     * As with the expression pedals, each count lies 0x200 into its block, for example 0x13010200
     * for pedal 1. For pedals 1 and 2 the string slots then start four above the count. This is
     * the same offset the patch run keeps from its selected count at 0x13000200.
     */
    NUMBER_OF_CONTROL_PEDAL_1_MIDI_STRINGS( 0x13_01_02_00 ),
    NUMBER_OF_CONTROL_PEDAL_2_MIDI_STRINGS( 0x13_01_12_00 ),
    NUMBER_OF_CONTROL_PEDAL_4_MIDI_STRINGS( 0x13_01_22_00 ),
    NUMBER_OF_CONTROL_PEDAL_6_MIDI_STRINGS( 0x13_01_32_00 ),
    NUMBER_OF_CONTROL_PEDAL_8_MIDI_STRINGS( 0x13_01_42_00 ),
    /**
     * Control pedal 1's run is the patch run shifted up by 0x10000. Slot n sits at 0x13010204 + 8
     * * (n - 1), so CONTROL_PEDAL_1_MIDI_STRING_n has PATCH_MIDI_STRING_n's address plus 0x10000.
     * For slot 1 that is 0x13000204 + 0x10000 = 0x13010204.
     */
    CONTROL_PEDAL_1_MIDI_STRING_1( 0x13_01_02_04 ),
    CONTROL_PEDAL_1_MIDI_STRING_2( 0x13_01_02_0C ),
    CONTROL_PEDAL_1_MIDI_STRING_3( 0x13_01_02_14 ),
    CONTROL_PEDAL_1_MIDI_STRING_4( 0x13_01_02_1C ),
    CONTROL_PEDAL_1_MIDI_STRING_5( 0x13_01_02_24 ),
    CONTROL_PEDAL_1_MIDI_STRING_6( 0x13_01_02_2C ),
    CONTROL_PEDAL_1_MIDI_STRING_7( 0x13_01_02_34 ),
    CONTROL_PEDAL_1_MIDI_STRING_8( 0x13_01_02_3C ),
    CONTROL_PEDAL_1_MIDI_STRING_9( 0x13_01_02_44 ),
    CONTROL_PEDAL_1_MIDI_STRING_10( 0x13_01_02_4C ),
    CONTROL_PEDAL_1_MIDI_STRING_11( 0x13_01_02_54 ),
    CONTROL_PEDAL_1_MIDI_STRING_12( 0x13_01_02_5C ),
    CONTROL_PEDAL_1_MIDI_STRING_13( 0x13_01_02_64 ),
    CONTROL_PEDAL_1_MIDI_STRING_14( 0x13_01_02_6C ),
    CONTROL_PEDAL_1_MIDI_STRING_15( 0x13_01_02_74 ),
    CONTROL_PEDAL_1_MIDI_STRING_16( 0x13_01_02_7C ),
    CONTROL_PEDAL_1_MIDI_STRING_17( 0x13_01_02_84 ),
    CONTROL_PEDAL_1_MIDI_STRING_18( 0x13_01_02_8C ),
    CONTROL_PEDAL_1_MIDI_STRING_19( 0x13_01_02_94 ),
    CONTROL_PEDAL_1_MIDI_STRING_20( 0x13_01_02_9C ),
    CONTROL_PEDAL_1_MIDI_STRING_21( 0x13_01_02_A4 ),
    CONTROL_PEDAL_1_MIDI_STRING_22( 0x13_01_02_AC ),
    CONTROL_PEDAL_1_MIDI_STRING_23( 0x13_01_02_B4 ),
    CONTROL_PEDAL_1_MIDI_STRING_24( 0x13_01_02_BC ),
    CONTROL_PEDAL_1_MIDI_STRING_25( 0x13_01_02_C4 ),
    CONTROL_PEDAL_1_MIDI_STRING_26( 0x13_01_02_CC ),
    CONTROL_PEDAL_1_MIDI_STRING_27( 0x13_01_02_D4 ),
    CONTROL_PEDAL_1_MIDI_STRING_28( 0x13_01_02_DC ),
    CONTROL_PEDAL_1_MIDI_STRING_29( 0x13_01_02_E4 ),
    CONTROL_PEDAL_1_MIDI_STRING_30( 0x13_01_02_EC ),
    CONTROL_PEDAL_1_MIDI_STRING_31( 0x13_01_02_F4 ),
    CONTROL_PEDAL_1_MIDI_STRING_32( 0x13_01_02_FC ),
    /**
     * Slot 33 carries into the third group, as in the patch run: 0x130102FC + 8 = 0x13010304.
     */
    CONTROL_PEDAL_1_MIDI_STRING_33( 0x13_01_03_04 ),
    CONTROL_PEDAL_1_MIDI_STRING_34( 0x13_01_03_0C ),
    CONTROL_PEDAL_1_MIDI_STRING_35( 0x13_01_03_14 ),
    CONTROL_PEDAL_1_MIDI_STRING_36( 0x13_01_03_1C ),
    CONTROL_PEDAL_1_MIDI_STRING_37( 0x13_01_03_24 ),
    CONTROL_PEDAL_1_MIDI_STRING_38( 0x13_01_03_2C ),
    CONTROL_PEDAL_1_MIDI_STRING_39( 0x13_01_03_34 ),
    CONTROL_PEDAL_1_MIDI_STRING_40( 0x13_01_03_3C ),
    CONTROL_PEDAL_1_MIDI_STRING_41( 0x13_01_03_44 ),
    CONTROL_PEDAL_1_MIDI_STRING_42( 0x13_01_03_4C ),
    CONTROL_PEDAL_1_MIDI_STRING_43( 0x13_01_03_54 ),
    CONTROL_PEDAL_1_MIDI_STRING_44( 0x13_01_03_5C ),
    CONTROL_PEDAL_1_MIDI_STRING_45( 0x13_01_03_64 ),
    CONTROL_PEDAL_1_MIDI_STRING_46( 0x13_01_03_6C ),
    CONTROL_PEDAL_1_MIDI_STRING_47( 0x13_01_03_74 ),
    CONTROL_PEDAL_1_MIDI_STRING_48( 0x13_01_03_7C ),
    CONTROL_PEDAL_1_MIDI_STRING_49( 0x13_01_03_84 ),
    CONTROL_PEDAL_1_MIDI_STRING_50( 0x13_01_03_8C ),
    CONTROL_PEDAL_1_MIDI_STRING_51( 0x13_01_03_94 ),
    CONTROL_PEDAL_1_MIDI_STRING_52( 0x13_01_03_9C ),
    CONTROL_PEDAL_1_MIDI_STRING_53( 0x13_01_03_A4 ),
    CONTROL_PEDAL_1_MIDI_STRING_54( 0x13_01_03_AC ),
    CONTROL_PEDAL_1_MIDI_STRING_55( 0x13_01_03_B4 ),
    CONTROL_PEDAL_1_MIDI_STRING_56( 0x13_01_03_BC ),
    CONTROL_PEDAL_1_MIDI_STRING_57( 0x13_01_03_C4 ),
    CONTROL_PEDAL_1_MIDI_STRING_58( 0x13_01_03_CC ),
    CONTROL_PEDAL_1_MIDI_STRING_59( 0x13_01_03_D4 ),
    CONTROL_PEDAL_1_MIDI_STRING_60( 0x13_01_03_DC ),
    CONTROL_PEDAL_1_MIDI_STRING_61( 0x13_01_03_E4 ),
    CONTROL_PEDAL_1_MIDI_STRING_62( 0x13_01_03_EC ),
    CONTROL_PEDAL_1_MIDI_STRING_63( 0x13_01_03_F4 ),
    CONTROL_PEDAL_1_MIDI_STRING_64( 0x13_01_03_FC ),
    /**
     * Slot 65 = 0x13010204 + 8 * 64 = 0x13010204 + 0x200 = 0x13010404.
     */
    CONTROL_PEDAL_1_MIDI_STRING_65( 0x13_01_04_04 ),
    CONTROL_PEDAL_1_MIDI_STRING_66( 0x13_01_04_0C ),
    CONTROL_PEDAL_1_MIDI_STRING_67( 0x13_01_04_14 ),
    CONTROL_PEDAL_1_MIDI_STRING_68( 0x13_01_04_1C ),
    CONTROL_PEDAL_1_MIDI_STRING_69( 0x13_01_04_24 ),
    CONTROL_PEDAL_1_MIDI_STRING_70( 0x13_01_04_2C ),
    CONTROL_PEDAL_1_MIDI_STRING_71( 0x13_01_04_34 ),
    CONTROL_PEDAL_1_MIDI_STRING_72( 0x13_01_04_3C ),
    CONTROL_PEDAL_1_MIDI_STRING_73( 0x13_01_04_44 ),
    CONTROL_PEDAL_1_MIDI_STRING_74( 0x13_01_04_4C ),
    CONTROL_PEDAL_1_MIDI_STRING_75( 0x13_01_04_54 ),
    CONTROL_PEDAL_1_MIDI_STRING_76( 0x13_01_04_5C ),
    CONTROL_PEDAL_1_MIDI_STRING_77( 0x13_01_04_64 ),
    CONTROL_PEDAL_1_MIDI_STRING_78( 0x13_01_04_6C ),
    CONTROL_PEDAL_1_MIDI_STRING_79( 0x13_01_04_74 ),
    CONTROL_PEDAL_1_MIDI_STRING_80( 0x13_01_04_7C ),
    CONTROL_PEDAL_1_MIDI_STRING_81( 0x13_01_04_84 ),
    CONTROL_PEDAL_1_MIDI_STRING_82( 0x13_01_04_8C ),
    CONTROL_PEDAL_1_MIDI_STRING_83( 0x13_01_04_94 ),
    CONTROL_PEDAL_1_MIDI_STRING_84( 0x13_01_04_9C ),
    CONTROL_PEDAL_1_MIDI_STRING_85( 0x13_01_04_A4 ),
    CONTROL_PEDAL_1_MIDI_STRING_86( 0x13_01_04_AC ),
    CONTROL_PEDAL_1_MIDI_STRING_87( 0x13_01_04_B4 ),
    CONTROL_PEDAL_1_MIDI_STRING_88( 0x13_01_04_BC ),
    CONTROL_PEDAL_1_MIDI_STRING_89( 0x13_01_04_C4 ),
    CONTROL_PEDAL_1_MIDI_STRING_90( 0x13_01_04_CC ),
    CONTROL_PEDAL_1_MIDI_STRING_91( 0x13_01_04_D4 ),
    CONTROL_PEDAL_1_MIDI_STRING_92( 0x13_01_04_DC ),
    CONTROL_PEDAL_1_MIDI_STRING_93( 0x13_01_04_E4 ),
    CONTROL_PEDAL_1_MIDI_STRING_94( 0x13_01_04_EC ),
    CONTROL_PEDAL_1_MIDI_STRING_95( 0x13_01_04_F4 ),
    CONTROL_PEDAL_1_MIDI_STRING_96( 0x13_01_04_FC ),
    /**
     * Slot 97 = 0x13010204 + 0x300 = 0x13010504.
     */
    CONTROL_PEDAL_1_MIDI_STRING_97( 0x13_01_05_04 ),
    CONTROL_PEDAL_1_MIDI_STRING_98( 0x13_01_05_0C ),
    CONTROL_PEDAL_1_MIDI_STRING_99( 0x13_01_05_14 ),
    CONTROL_PEDAL_1_MIDI_STRING_100( 0x13_01_05_1C ),
    CONTROL_PEDAL_1_MIDI_STRING_101( 0x13_01_05_24 ),
    CONTROL_PEDAL_1_MIDI_STRING_102( 0x13_01_05_2C ),
    CONTROL_PEDAL_1_MIDI_STRING_103( 0x13_01_05_34 ),
    CONTROL_PEDAL_1_MIDI_STRING_104( 0x13_01_05_3C ),
    CONTROL_PEDAL_1_MIDI_STRING_105( 0x13_01_05_44 ),
    CONTROL_PEDAL_1_MIDI_STRING_106( 0x13_01_05_4C ),
    CONTROL_PEDAL_1_MIDI_STRING_107( 0x13_01_05_54 ),
    CONTROL_PEDAL_1_MIDI_STRING_108( 0x13_01_05_5C ),
    CONTROL_PEDAL_1_MIDI_STRING_109( 0x13_01_05_64 ),
    CONTROL_PEDAL_1_MIDI_STRING_110( 0x13_01_05_6C ),
    CONTROL_PEDAL_1_MIDI_STRING_111( 0x13_01_05_74 ),
    CONTROL_PEDAL_1_MIDI_STRING_112( 0x13_01_05_7C ),
    CONTROL_PEDAL_1_MIDI_STRING_113( 0x13_01_05_84 ),
    CONTROL_PEDAL_1_MIDI_STRING_114( 0x13_01_05_8C ),
    CONTROL_PEDAL_1_MIDI_STRING_115( 0x13_01_05_94 ),
    CONTROL_PEDAL_1_MIDI_STRING_116( 0x13_01_05_9C ),
    CONTROL_PEDAL_1_MIDI_STRING_117( 0x13_01_05_A4 ),
    CONTROL_PEDAL_1_MIDI_STRING_118( 0x13_01_05_AC ),
    CONTROL_PEDAL_1_MIDI_STRING_119( 0x13_01_05_B4 ),
    CONTROL_PEDAL_1_MIDI_STRING_120( 0x13_01_05_BC ),
    CONTROL_PEDAL_1_MIDI_STRING_121( 0x13_01_05_C4 ),
    CONTROL_PEDAL_1_MIDI_STRING_122( 0x13_01_05_CC ),
    CONTROL_PEDAL_1_MIDI_STRING_123( 0x13_01_05_D4 ),
    CONTROL_PEDAL_1_MIDI_STRING_124( 0x13_01_05_DC ),
    CONTROL_PEDAL_1_MIDI_STRING_125( 0x13_01_05_E4 ),
    CONTROL_PEDAL_1_MIDI_STRING_126( 0x13_01_05_EC ),
    CONTROL_PEDAL_1_MIDI_STRING_127( 0x13_01_05_F4 ),
    CONTROL_PEDAL_1_MIDI_STRING_128( 0x13_01_05_FC ),
    /**
     * Slot 129 = 0x13010204 + 0x400 = 0x13010604.
     */
    CONTROL_PEDAL_1_MIDI_STRING_129( 0x13_01_06_04 ),
    CONTROL_PEDAL_1_MIDI_STRING_130( 0x13_01_06_0C ),
    CONTROL_PEDAL_1_MIDI_STRING_131( 0x13_01_06_14 ),
    CONTROL_PEDAL_1_MIDI_STRING_132( 0x13_01_06_1C ),
    CONTROL_PEDAL_1_MIDI_STRING_133( 0x13_01_06_24 ),
    CONTROL_PEDAL_1_MIDI_STRING_134( 0x13_01_06_2C ),
    CONTROL_PEDAL_1_MIDI_STRING_135( 0x13_01_06_34 ),
    CONTROL_PEDAL_1_MIDI_STRING_136( 0x13_01_06_3C ),
    CONTROL_PEDAL_1_MIDI_STRING_137( 0x13_01_06_44 ),
    CONTROL_PEDAL_1_MIDI_STRING_138( 0x13_01_06_4C ),
    CONTROL_PEDAL_1_MIDI_STRING_139( 0x13_01_06_54 ),
    CONTROL_PEDAL_1_MIDI_STRING_140( 0x13_01_06_5C ),
    CONTROL_PEDAL_1_MIDI_STRING_141( 0x13_01_06_64 ),
    CONTROL_PEDAL_1_MIDI_STRING_142( 0x13_01_06_6C ),
    CONTROL_PEDAL_1_MIDI_STRING_143( 0x13_01_06_74 ),
    CONTROL_PEDAL_1_MIDI_STRING_144( 0x13_01_06_7C ),
    CONTROL_PEDAL_1_MIDI_STRING_145( 0x13_01_06_84 ),
    CONTROL_PEDAL_1_MIDI_STRING_146( 0x13_01_06_8C ),
    CONTROL_PEDAL_1_MIDI_STRING_147( 0x13_01_06_94 ),
    CONTROL_PEDAL_1_MIDI_STRING_148( 0x13_01_06_9C ),
    CONTROL_PEDAL_1_MIDI_STRING_149( 0x13_01_06_A4 ),
    CONTROL_PEDAL_1_MIDI_STRING_150( 0x13_01_06_AC ),
    CONTROL_PEDAL_1_MIDI_STRING_151( 0x13_01_06_B4 ),
    CONTROL_PEDAL_1_MIDI_STRING_152( 0x13_01_06_BC ),
    CONTROL_PEDAL_1_MIDI_STRING_153( 0x13_01_06_C4 ),
    CONTROL_PEDAL_1_MIDI_STRING_154( 0x13_01_06_CC ),
    CONTROL_PEDAL_1_MIDI_STRING_155( 0x13_01_06_D4 ),
    CONTROL_PEDAL_1_MIDI_STRING_156( 0x13_01_06_DC ),
    CONTROL_PEDAL_1_MIDI_STRING_157( 0x13_01_06_E4 ),
    CONTROL_PEDAL_1_MIDI_STRING_158( 0x13_01_06_EC ),
    CONTROL_PEDAL_1_MIDI_STRING_159( 0x13_01_06_F4 ),
    CONTROL_PEDAL_1_MIDI_STRING_160( 0x13_01_06_FC ),
    /**
     * Slot 161 = 0x13010204 + 0x500 = 0x13010704. Ten slots follow it.
     */
    CONTROL_PEDAL_1_MIDI_STRING_161( 0x13_01_07_04 ),
    CONTROL_PEDAL_1_MIDI_STRING_162( 0x13_01_07_0C ),
    CONTROL_PEDAL_1_MIDI_STRING_163( 0x13_01_07_14 ),
    CONTROL_PEDAL_1_MIDI_STRING_164( 0x13_01_07_1C ),
    CONTROL_PEDAL_1_MIDI_STRING_165( 0x13_01_07_24 ),
    CONTROL_PEDAL_1_MIDI_STRING_166( 0x13_01_07_2C ),
    CONTROL_PEDAL_1_MIDI_STRING_167( 0x13_01_07_34 ),
    CONTROL_PEDAL_1_MIDI_STRING_168( 0x13_01_07_3C ),
    CONTROL_PEDAL_1_MIDI_STRING_169( 0x13_01_07_44 ),
    CONTROL_PEDAL_1_MIDI_STRING_170( 0x13_01_07_4C ),
    /**
     * Slot 171 ends control pedal 1's run at 0x13010754, mirroring the patch run's 0x13000754, and
     * firstMidiString uses it as this run's upper bound. The next higher address with a constant
     * is CONTROL_PEDAL_2 at 0x13011000.
     */
    CONTROL_PEDAL_1_MIDI_STRING_171( 0x13_01_07_54 ),
    /**
     * Control pedal 2's run starts at 0x13011204, 0x1000 above control pedal 1's, the same gap as
     * between the two pedal blocks. Slot n is at 0x13011204 + 8 * (n - 1). Pedals 4, 6 and 8 have
     * no slot constants, so 0x13012204 decodes to ERROR in fromValue even though it has the shape
     * of a first slot.
     */
    CONTROL_PEDAL_2_MIDI_STRING_1( 0x13_01_12_04 ),
    CONTROL_PEDAL_2_MIDI_STRING_2( 0x13_01_12_0C ),
    CONTROL_PEDAL_2_MIDI_STRING_3( 0x13_01_12_14 ),
    CONTROL_PEDAL_2_MIDI_STRING_4( 0x13_01_12_1C ),
    CONTROL_PEDAL_2_MIDI_STRING_5( 0x13_01_12_24 ),
    CONTROL_PEDAL_2_MIDI_STRING_6( 0x13_01_12_2C ),
    CONTROL_PEDAL_2_MIDI_STRING_7( 0x13_01_12_34 ),
    CONTROL_PEDAL_2_MIDI_STRING_8( 0x13_01_12_3C ),
    CONTROL_PEDAL_2_MIDI_STRING_9( 0x13_01_12_44 ),
    CONTROL_PEDAL_2_MIDI_STRING_10( 0x13_01_12_4C ),
    CONTROL_PEDAL_2_MIDI_STRING_11( 0x13_01_12_54 ),
    CONTROL_PEDAL_2_MIDI_STRING_12( 0x13_01_12_5C ),
    CONTROL_PEDAL_2_MIDI_STRING_13( 0x13_01_12_64 ),
    CONTROL_PEDAL_2_MIDI_STRING_14( 0x13_01_12_6C ),
    CONTROL_PEDAL_2_MIDI_STRING_15( 0x13_01_12_74 ),
    CONTROL_PEDAL_2_MIDI_STRING_16( 0x13_01_12_7C ),
    CONTROL_PEDAL_2_MIDI_STRING_17( 0x13_01_12_84 ),
    CONTROL_PEDAL_2_MIDI_STRING_18( 0x13_01_12_8C ),
    CONTROL_PEDAL_2_MIDI_STRING_19( 0x13_01_12_94 ),
    CONTROL_PEDAL_2_MIDI_STRING_20( 0x13_01_12_9C ),
    CONTROL_PEDAL_2_MIDI_STRING_21( 0x13_01_12_A4 ),
    CONTROL_PEDAL_2_MIDI_STRING_22( 0x13_01_12_AC ),
    CONTROL_PEDAL_2_MIDI_STRING_23( 0x13_01_12_B4 ),
    CONTROL_PEDAL_2_MIDI_STRING_24( 0x13_01_12_BC ),
    CONTROL_PEDAL_2_MIDI_STRING_25( 0x13_01_12_C4 ),
    CONTROL_PEDAL_2_MIDI_STRING_26( 0x13_01_12_CC ),
    CONTROL_PEDAL_2_MIDI_STRING_27( 0x13_01_12_D4 ),
    CONTROL_PEDAL_2_MIDI_STRING_28( 0x13_01_12_DC ),
    CONTROL_PEDAL_2_MIDI_STRING_29( 0x13_01_12_E4 ),
    CONTROL_PEDAL_2_MIDI_STRING_30( 0x13_01_12_EC ),
    CONTROL_PEDAL_2_MIDI_STRING_31( 0x13_01_12_F4 ),
    CONTROL_PEDAL_2_MIDI_STRING_32( 0x13_01_12_FC ),
    /**
     * Slot 33 carries into the third group: 0x130112FC + 8 = 0x13011304.
     */
    CONTROL_PEDAL_2_MIDI_STRING_33( 0x13_01_13_04 ),
    CONTROL_PEDAL_2_MIDI_STRING_34( 0x13_01_13_0C ),
    CONTROL_PEDAL_2_MIDI_STRING_35( 0x13_01_13_14 ),
    CONTROL_PEDAL_2_MIDI_STRING_36( 0x13_01_13_1C ),
    CONTROL_PEDAL_2_MIDI_STRING_37( 0x13_01_13_24 ),
    CONTROL_PEDAL_2_MIDI_STRING_38( 0x13_01_13_2C ),
    CONTROL_PEDAL_2_MIDI_STRING_39( 0x13_01_13_34 ),
    CONTROL_PEDAL_2_MIDI_STRING_40( 0x13_01_13_3C ),
    CONTROL_PEDAL_2_MIDI_STRING_41( 0x13_01_13_44 ),
    CONTROL_PEDAL_2_MIDI_STRING_42( 0x13_01_13_4C ),
    CONTROL_PEDAL_2_MIDI_STRING_43( 0x13_01_13_54 ),
    CONTROL_PEDAL_2_MIDI_STRING_44( 0x13_01_13_5C ),
    CONTROL_PEDAL_2_MIDI_STRING_45( 0x13_01_13_64 ),
    CONTROL_PEDAL_2_MIDI_STRING_46( 0x13_01_13_6C ),
    CONTROL_PEDAL_2_MIDI_STRING_47( 0x13_01_13_74 ),
    CONTROL_PEDAL_2_MIDI_STRING_48( 0x13_01_13_7C ),
    CONTROL_PEDAL_2_MIDI_STRING_49( 0x13_01_13_84 ),
    CONTROL_PEDAL_2_MIDI_STRING_50( 0x13_01_13_8C ),
    CONTROL_PEDAL_2_MIDI_STRING_51( 0x13_01_13_94 ),
    CONTROL_PEDAL_2_MIDI_STRING_52( 0x13_01_13_9C ),
    CONTROL_PEDAL_2_MIDI_STRING_53( 0x13_01_13_A4 ),
    CONTROL_PEDAL_2_MIDI_STRING_54( 0x13_01_13_AC ),
    CONTROL_PEDAL_2_MIDI_STRING_55( 0x13_01_13_B4 ),
    CONTROL_PEDAL_2_MIDI_STRING_56( 0x13_01_13_BC ),
    CONTROL_PEDAL_2_MIDI_STRING_57( 0x13_01_13_C4 ),
    CONTROL_PEDAL_2_MIDI_STRING_58( 0x13_01_13_CC ),
    CONTROL_PEDAL_2_MIDI_STRING_59( 0x13_01_13_D4 ),
    CONTROL_PEDAL_2_MIDI_STRING_60( 0x13_01_13_DC ),
    CONTROL_PEDAL_2_MIDI_STRING_61( 0x13_01_13_E4 ),
    CONTROL_PEDAL_2_MIDI_STRING_62( 0x13_01_13_EC ),
    CONTROL_PEDAL_2_MIDI_STRING_63( 0x13_01_13_F4 ),
    CONTROL_PEDAL_2_MIDI_STRING_64( 0x13_01_13_FC ),
    /**
     * Slot 65 = 0x13011204 + 0x200 = 0x13011404.
     */
    CONTROL_PEDAL_2_MIDI_STRING_65( 0x13_01_14_04 ),
    CONTROL_PEDAL_2_MIDI_STRING_66( 0x13_01_14_0C ),
    CONTROL_PEDAL_2_MIDI_STRING_67( 0x13_01_14_14 ),
    CONTROL_PEDAL_2_MIDI_STRING_68( 0x13_01_14_1C ),
    CONTROL_PEDAL_2_MIDI_STRING_69( 0x13_01_14_24 ),
    CONTROL_PEDAL_2_MIDI_STRING_70( 0x13_01_14_2C ),
    CONTROL_PEDAL_2_MIDI_STRING_71( 0x13_01_14_34 ),
    CONTROL_PEDAL_2_MIDI_STRING_72( 0x13_01_14_3C ),
    CONTROL_PEDAL_2_MIDI_STRING_73( 0x13_01_14_44 ),
    CONTROL_PEDAL_2_MIDI_STRING_74( 0x13_01_14_4C ),
    CONTROL_PEDAL_2_MIDI_STRING_75( 0x13_01_14_54 ),
    CONTROL_PEDAL_2_MIDI_STRING_76( 0x13_01_14_5C ),
    CONTROL_PEDAL_2_MIDI_STRING_77( 0x13_01_14_64 ),
    CONTROL_PEDAL_2_MIDI_STRING_78( 0x13_01_14_6C ),
    CONTROL_PEDAL_2_MIDI_STRING_79( 0x13_01_14_74 ),
    CONTROL_PEDAL_2_MIDI_STRING_80( 0x13_01_14_7C ),
    CONTROL_PEDAL_2_MIDI_STRING_81( 0x13_01_14_84 ),
    CONTROL_PEDAL_2_MIDI_STRING_82( 0x13_01_14_8C ),
    CONTROL_PEDAL_2_MIDI_STRING_83( 0x13_01_14_94 ),
    CONTROL_PEDAL_2_MIDI_STRING_84( 0x13_01_14_9C ),
    CONTROL_PEDAL_2_MIDI_STRING_85( 0x13_01_14_A4 ),
    CONTROL_PEDAL_2_MIDI_STRING_86( 0x13_01_14_AC ),
    CONTROL_PEDAL_2_MIDI_STRING_87( 0x13_01_14_B4 ),
    CONTROL_PEDAL_2_MIDI_STRING_88( 0x13_01_14_BC ),
    CONTROL_PEDAL_2_MIDI_STRING_89( 0x13_01_14_C4 ),
    CONTROL_PEDAL_2_MIDI_STRING_90( 0x13_01_14_CC ),
    CONTROL_PEDAL_2_MIDI_STRING_91( 0x13_01_14_D4 ),
    CONTROL_PEDAL_2_MIDI_STRING_92( 0x13_01_14_DC ),
    CONTROL_PEDAL_2_MIDI_STRING_93( 0x13_01_14_E4 ),
    CONTROL_PEDAL_2_MIDI_STRING_94( 0x13_01_14_EC ),
    CONTROL_PEDAL_2_MIDI_STRING_95( 0x13_01_14_F4 ),
    CONTROL_PEDAL_2_MIDI_STRING_96( 0x13_01_14_FC ),
    /**
     * Slot 97 = 0x13011204 + 0x300 = 0x13011504.
     */
    CONTROL_PEDAL_2_MIDI_STRING_97( 0x13_01_15_04 ),
    CONTROL_PEDAL_2_MIDI_STRING_98( 0x13_01_15_0C ),
    CONTROL_PEDAL_2_MIDI_STRING_99( 0x13_01_15_14 ),
    CONTROL_PEDAL_2_MIDI_STRING_100( 0x13_01_15_1C ),
    CONTROL_PEDAL_2_MIDI_STRING_101( 0x13_01_15_24 ),
    CONTROL_PEDAL_2_MIDI_STRING_102( 0x13_01_15_2C ),
    CONTROL_PEDAL_2_MIDI_STRING_103( 0x13_01_15_34 ),
    CONTROL_PEDAL_2_MIDI_STRING_104( 0x13_01_15_3C ),
    CONTROL_PEDAL_2_MIDI_STRING_105( 0x13_01_15_44 ),
    CONTROL_PEDAL_2_MIDI_STRING_106( 0x13_01_15_4C ),
    CONTROL_PEDAL_2_MIDI_STRING_107( 0x13_01_15_54 ),
    CONTROL_PEDAL_2_MIDI_STRING_108( 0x13_01_15_5C ),
    CONTROL_PEDAL_2_MIDI_STRING_109( 0x13_01_15_64 ),
    CONTROL_PEDAL_2_MIDI_STRING_110( 0x13_01_15_6C ),
    CONTROL_PEDAL_2_MIDI_STRING_111( 0x13_01_15_74 ),
    CONTROL_PEDAL_2_MIDI_STRING_112( 0x13_01_15_7C ),
    CONTROL_PEDAL_2_MIDI_STRING_113( 0x13_01_15_84 ),
    CONTROL_PEDAL_2_MIDI_STRING_114( 0x13_01_15_8C ),
    CONTROL_PEDAL_2_MIDI_STRING_115( 0x13_01_15_94 ),
    CONTROL_PEDAL_2_MIDI_STRING_116( 0x13_01_15_9C ),
    CONTROL_PEDAL_2_MIDI_STRING_117( 0x13_01_15_A4 ),
    CONTROL_PEDAL_2_MIDI_STRING_118( 0x13_01_15_AC ),
    CONTROL_PEDAL_2_MIDI_STRING_119( 0x13_01_15_B4 ),
    CONTROL_PEDAL_2_MIDI_STRING_120( 0x13_01_15_BC ),
    CONTROL_PEDAL_2_MIDI_STRING_121( 0x13_01_15_C4 ),
    CONTROL_PEDAL_2_MIDI_STRING_122( 0x13_01_15_CC ),
    CONTROL_PEDAL_2_MIDI_STRING_123( 0x13_01_15_D4 ),
    CONTROL_PEDAL_2_MIDI_STRING_124( 0x13_01_15_DC ),
    CONTROL_PEDAL_2_MIDI_STRING_125( 0x13_01_15_E4 ),
    CONTROL_PEDAL_2_MIDI_STRING_126( 0x13_01_15_EC ),
    CONTROL_PEDAL_2_MIDI_STRING_127( 0x13_01_15_F4 ),
    CONTROL_PEDAL_2_MIDI_STRING_128( 0x13_01_15_FC ),
    /**
     * Slot 129 = 0x13011204 + 0x400 = 0x13011604.
     */
    CONTROL_PEDAL_2_MIDI_STRING_129( 0x13_01_16_04 ),
    CONTROL_PEDAL_2_MIDI_STRING_130( 0x13_01_16_0C ),
    CONTROL_PEDAL_2_MIDI_STRING_131( 0x13_01_16_14 ),
    CONTROL_PEDAL_2_MIDI_STRING_132( 0x13_01_16_1C ),
    CONTROL_PEDAL_2_MIDI_STRING_133( 0x13_01_16_24 ),
    CONTROL_PEDAL_2_MIDI_STRING_134( 0x13_01_16_2C ),
    CONTROL_PEDAL_2_MIDI_STRING_135( 0x13_01_16_34 ),
    CONTROL_PEDAL_2_MIDI_STRING_136( 0x13_01_16_3C ),
    CONTROL_PEDAL_2_MIDI_STRING_137( 0x13_01_16_44 ),
    CONTROL_PEDAL_2_MIDI_STRING_138( 0x13_01_16_4C ),
    CONTROL_PEDAL_2_MIDI_STRING_139( 0x13_01_16_54 ),
    CONTROL_PEDAL_2_MIDI_STRING_140( 0x13_01_16_5C ),
    CONTROL_PEDAL_2_MIDI_STRING_141( 0x13_01_16_64 ),
    CONTROL_PEDAL_2_MIDI_STRING_142( 0x13_01_16_6C ),
    CONTROL_PEDAL_2_MIDI_STRING_143( 0x13_01_16_74 ),
    CONTROL_PEDAL_2_MIDI_STRING_144( 0x13_01_16_7C ),
    CONTROL_PEDAL_2_MIDI_STRING_145( 0x13_01_16_84 ),
    CONTROL_PEDAL_2_MIDI_STRING_146( 0x13_01_16_8C ),
    CONTROL_PEDAL_2_MIDI_STRING_147( 0x13_01_16_94 ),
    CONTROL_PEDAL_2_MIDI_STRING_148( 0x13_01_16_9C ),
    CONTROL_PEDAL_2_MIDI_STRING_149( 0x13_01_16_A4 ),
    CONTROL_PEDAL_2_MIDI_STRING_150( 0x13_01_16_AC ),
    CONTROL_PEDAL_2_MIDI_STRING_151( 0x13_01_16_B4 ),
    CONTROL_PEDAL_2_MIDI_STRING_152( 0x13_01_16_BC ),
    CONTROL_PEDAL_2_MIDI_STRING_153( 0x13_01_16_C4 ),
    CONTROL_PEDAL_2_MIDI_STRING_154( 0x13_01_16_CC ),
    CONTROL_PEDAL_2_MIDI_STRING_155( 0x13_01_16_D4 ),
    CONTROL_PEDAL_2_MIDI_STRING_156( 0x13_01_16_DC ),
    CONTROL_PEDAL_2_MIDI_STRING_157( 0x13_01_16_E4 ),
    CONTROL_PEDAL_2_MIDI_STRING_158( 0x13_01_16_EC ),
    CONTROL_PEDAL_2_MIDI_STRING_159( 0x13_01_16_F4 ),
    CONTROL_PEDAL_2_MIDI_STRING_160( 0x13_01_16_FC ),
    /**
     * Slot 161 = 0x13011204 + 0x500 = 0x13011704.
     */
    CONTROL_PEDAL_2_MIDI_STRING_161( 0x13_01_17_04 ),
    CONTROL_PEDAL_2_MIDI_STRING_162( 0x13_01_17_0C ),
    CONTROL_PEDAL_2_MIDI_STRING_163( 0x13_01_17_14 ),
    CONTROL_PEDAL_2_MIDI_STRING_164( 0x13_01_17_1C ),
    CONTROL_PEDAL_2_MIDI_STRING_165( 0x13_01_17_24 ),
    CONTROL_PEDAL_2_MIDI_STRING_166( 0x13_01_17_2C ),
    CONTROL_PEDAL_2_MIDI_STRING_167( 0x13_01_17_34 ),
    CONTROL_PEDAL_2_MIDI_STRING_168( 0x13_01_17_3C ),
    CONTROL_PEDAL_2_MIDI_STRING_169( 0x13_01_17_44 ),
    CONTROL_PEDAL_2_MIDI_STRING_170( 0x13_01_17_4C ),
    /**
     * Slot 171 ends the run at 0x13011204 + 0x550 = 0x13011754, the upper bound firstMidiString
     * uses for this run.
     */
    CONTROL_PEDAL_2_MIDI_STRING_171( 0x13_01_17_54 ),

    /**
     * ERROR holds -1, which as an int is 0xFFFFFFFF and equals no address in fromValue, so
     * fromValue(-1) falls to the default and returns ERROR. Each switch-based lookup returns ERROR
     * rather than null for an unknown number. Callers must therefore compare against ERROR,
     * because a null check will not catch a miss.
     */
    ERROR( -1 );

    /**
     * This is the address the constant was declared with. It is assigned only by the constructor.
     * getValue exposes it, and firstMidiString reads it directly to compare addresses.
     */
    private int value;

    /**
     * Runs once per constant when the enum is initialised and stores the literal given in the
     * declaration.
     */
    Parameter( int value ) {
        this.value = value;
    }

    /**
     * Returns the stored address unchanged. fromValue maps it back, so fromValue(p.getValue())
     * gives p, and for ERROR it gives ERROR through the default case.
     */
    public final int getValue() {
        return this.value;
    }

    /**
     * Decodes an address by exact match against the declared literals, with one case per constant
     * other than ERROR. There is no range test or masking. An address inside a slot rather than on
     * its start, such as 0x13000205, returns ERROR, as does any address in a block without
     * constants; neither yields the nearest parameter.
     */
    public static Parameter fromValue( int value ) {
        switch ( value ) {
            // The command cases come first. Their order in the switch carries no meaning, because
            // each case value is distinct and matched exactly.
            case 0x10_00_00_00:
                return Parameter.WRITE_CONTROL;
            case 0x10_00_01_00:
                return Parameter.WRITE_PATCH;
            case 0x10_00_02_00:
                return Parameter.INITIALISE_CONTROL;
            case 0x10_00_03_00:
                return Parameter.INITIALISE_PATCH;

            // 0x13000000 decodes to PATCH_NAME. The next case up, 0x13000200, is the selected
            // string count.
            case 0x13_00_00_00:
                return Parameter.PATCH_NAME;
            case 0x13_00_02_00:
                return Parameter.NUMBER_OF_PATCH_SELECTED_STRINGS;
            // 0x13000202 is the unselected count. The value two below it, 0x13000201, has no case
            // and decodes to ERROR.
            case 0x13_00_02_02:
                return Parameter.NUMBER_OF_PATCH_UNSELECTED_STRINGS;
            // Patch slots: an address a decodes to PATCH_MIDI_STRING_n with n = (a - 0x13000204) /
            // 8 + 1 when that division is exact. For 0x13000284 that is 0x80 / 8 + 1 = 17.
            case 0x13_00_02_04:
                return Parameter.PATCH_MIDI_STRING_1;
            case 0x13_00_02_0C:
                return Parameter.PATCH_MIDI_STRING_2;
            case 0x13_00_02_14:
                return Parameter.PATCH_MIDI_STRING_3;
            case 0x13_00_02_1C:
                return Parameter.PATCH_MIDI_STRING_4;
            case 0x13_00_02_24:
                return Parameter.PATCH_MIDI_STRING_5;
            case 0x13_00_02_2C:
                return Parameter.PATCH_MIDI_STRING_6;
            case 0x13_00_02_34:
                return Parameter.PATCH_MIDI_STRING_7;
            case 0x13_00_02_3C:
                return Parameter.PATCH_MIDI_STRING_8;
            case 0x13_00_02_44:
                return Parameter.PATCH_MIDI_STRING_9;
            case 0x13_00_02_4C:
                return Parameter.PATCH_MIDI_STRING_10;
            case 0x13_00_02_54:
                return Parameter.PATCH_MIDI_STRING_11;
            case 0x13_00_02_5C:
                return Parameter.PATCH_MIDI_STRING_12;
            case 0x13_00_02_64:
                return Parameter.PATCH_MIDI_STRING_13;
            case 0x13_00_02_6C:
                return Parameter.PATCH_MIDI_STRING_14;
            case 0x13_00_02_74:
                return Parameter.PATCH_MIDI_STRING_15;
            case 0x13_00_02_7C:
                return Parameter.PATCH_MIDI_STRING_16;
            // 0x13000284 is slot 17, the constant patchMidiString returns for index 0x10.
            case 0x13_00_02_84:
                return Parameter.PATCH_MIDI_STRING_17;
            case 0x13_00_02_8C:
                return Parameter.PATCH_MIDI_STRING_18;
            case 0x13_00_02_94:
                return Parameter.PATCH_MIDI_STRING_19;
            case 0x13_00_02_9C:
                return Parameter.PATCH_MIDI_STRING_20;
            case 0x13_00_02_A4:
                return Parameter.PATCH_MIDI_STRING_21;
            case 0x13_00_02_AC:
                return Parameter.PATCH_MIDI_STRING_22;
            case 0x13_00_02_B4:
                return Parameter.PATCH_MIDI_STRING_23;
            case 0x13_00_02_BC:
                return Parameter.PATCH_MIDI_STRING_24;
            case 0x13_00_02_C4:
                return Parameter.PATCH_MIDI_STRING_25;
            case 0x13_00_02_CC:
                return Parameter.PATCH_MIDI_STRING_26;
            case 0x13_00_02_D4:
                return Parameter.PATCH_MIDI_STRING_27;
            case 0x13_00_02_DC:
                return Parameter.PATCH_MIDI_STRING_28;
            case 0x13_00_02_E4:
                return Parameter.PATCH_MIDI_STRING_29;
            case 0x13_00_02_EC:
                return Parameter.PATCH_MIDI_STRING_30;
            case 0x13_00_02_F4:
                return Parameter.PATCH_MIDI_STRING_31;
            case 0x13_00_02_FC:
                return Parameter.PATCH_MIDI_STRING_32;
            // 0x13000304 is slot 33, where the third group first reaches 03: 0x100 / 8 + 1 = 33.
            case 0x13_00_03_04:
                return Parameter.PATCH_MIDI_STRING_33;
            case 0x13_00_03_0C:
                return Parameter.PATCH_MIDI_STRING_34;
            case 0x13_00_03_14:
                return Parameter.PATCH_MIDI_STRING_35;
            case 0x13_00_03_1C:
                return Parameter.PATCH_MIDI_STRING_36;
            case 0x13_00_03_24:
                return Parameter.PATCH_MIDI_STRING_37;
            case 0x13_00_03_2C:
                return Parameter.PATCH_MIDI_STRING_38;
            case 0x13_00_03_34:
                return Parameter.PATCH_MIDI_STRING_39;
            case 0x13_00_03_3C:
                return Parameter.PATCH_MIDI_STRING_40;
            case 0x13_00_03_44:
                return Parameter.PATCH_MIDI_STRING_41;
            case 0x13_00_03_4C:
                return Parameter.PATCH_MIDI_STRING_42;
            case 0x13_00_03_54:
                return Parameter.PATCH_MIDI_STRING_43;
            case 0x13_00_03_5C:
                return Parameter.PATCH_MIDI_STRING_44;
            case 0x13_00_03_64:
                return Parameter.PATCH_MIDI_STRING_45;
            case 0x13_00_03_6C:
                return Parameter.PATCH_MIDI_STRING_46;
            case 0x13_00_03_74:
                return Parameter.PATCH_MIDI_STRING_47;
            case 0x13_00_03_7C:
                return Parameter.PATCH_MIDI_STRING_48;
            case 0x13_00_03_84:
                return Parameter.PATCH_MIDI_STRING_49;
            case 0x13_00_03_8C:
                return Parameter.PATCH_MIDI_STRING_50;
            case 0x13_00_03_94:
                return Parameter.PATCH_MIDI_STRING_51;
            case 0x13_00_03_9C:
                return Parameter.PATCH_MIDI_STRING_52;
            case 0x13_00_03_A4:
                return Parameter.PATCH_MIDI_STRING_53;
            case 0x13_00_03_AC:
                return Parameter.PATCH_MIDI_STRING_54;
            case 0x13_00_03_B4:
                return Parameter.PATCH_MIDI_STRING_55;
            case 0x13_00_03_BC:
                return Parameter.PATCH_MIDI_STRING_56;
            case 0x13_00_03_C4:
                return Parameter.PATCH_MIDI_STRING_57;
            case 0x13_00_03_CC:
                return Parameter.PATCH_MIDI_STRING_58;
            case 0x13_00_03_D4:
                return Parameter.PATCH_MIDI_STRING_59;
            case 0x13_00_03_DC:
                return Parameter.PATCH_MIDI_STRING_60;
            case 0x13_00_03_E4:
                return Parameter.PATCH_MIDI_STRING_61;
            case 0x13_00_03_EC:
                return Parameter.PATCH_MIDI_STRING_62;
            case 0x13_00_03_F4:
                return Parameter.PATCH_MIDI_STRING_63;
            case 0x13_00_03_FC:
                return Parameter.PATCH_MIDI_STRING_64;
            // 0x13000404 decodes to slot 65: (0x404 - 0x204) / 8 + 1 = 0x200 / 8 + 1 = 64 + 1.
            case 0x13_00_04_04:
                return Parameter.PATCH_MIDI_STRING_65;
            case 0x13_00_04_0C:
                return Parameter.PATCH_MIDI_STRING_66;
            case 0x13_00_04_14:
                return Parameter.PATCH_MIDI_STRING_67;
            case 0x13_00_04_1C:
                return Parameter.PATCH_MIDI_STRING_68;
            case 0x13_00_04_24:
                return Parameter.PATCH_MIDI_STRING_69;
            case 0x13_00_04_2C:
                return Parameter.PATCH_MIDI_STRING_70;
            case 0x13_00_04_34:
                return Parameter.PATCH_MIDI_STRING_71;
            case 0x13_00_04_3C:
                return Parameter.PATCH_MIDI_STRING_72;
            case 0x13_00_04_44:
                return Parameter.PATCH_MIDI_STRING_73;
            case 0x13_00_04_4C:
                return Parameter.PATCH_MIDI_STRING_74;
            case 0x13_00_04_54:
                return Parameter.PATCH_MIDI_STRING_75;
            case 0x13_00_04_5C:
                return Parameter.PATCH_MIDI_STRING_76;
            case 0x13_00_04_64:
                return Parameter.PATCH_MIDI_STRING_77;
            case 0x13_00_04_6C:
                return Parameter.PATCH_MIDI_STRING_78;
            case 0x13_00_04_74:
                return Parameter.PATCH_MIDI_STRING_79;
            case 0x13_00_04_7C:
                return Parameter.PATCH_MIDI_STRING_80;
            case 0x13_00_04_84:
                return Parameter.PATCH_MIDI_STRING_81;
            case 0x13_00_04_8C:
                return Parameter.PATCH_MIDI_STRING_82;
            case 0x13_00_04_94:
                return Parameter.PATCH_MIDI_STRING_83;
            case 0x13_00_04_9C:
                return Parameter.PATCH_MIDI_STRING_84;
            case 0x13_00_04_A4:
                return Parameter.PATCH_MIDI_STRING_85;
            case 0x13_00_04_AC:
                return Parameter.PATCH_MIDI_STRING_86;
            case 0x13_00_04_B4:
                return Parameter.PATCH_MIDI_STRING_87;
            case 0x13_00_04_BC:
                return Parameter.PATCH_MIDI_STRING_88;
            case 0x13_00_04_C4:
                return Parameter.PATCH_MIDI_STRING_89;
            case 0x13_00_04_CC:
                return Parameter.PATCH_MIDI_STRING_90;
            case 0x13_00_04_D4:
                return Parameter.PATCH_MIDI_STRING_91;
            case 0x13_00_04_DC:
                return Parameter.PATCH_MIDI_STRING_92;
            case 0x13_00_04_E4:
                return Parameter.PATCH_MIDI_STRING_93;
            case 0x13_00_04_EC:
                return Parameter.PATCH_MIDI_STRING_94;
            case 0x13_00_04_F4:
                return Parameter.PATCH_MIDI_STRING_95;
            case 0x13_00_04_FC:
                return Parameter.PATCH_MIDI_STRING_96;
            // 0x13000504 gives 0x300 / 8 + 1 = 96 + 1 = 97.
            case 0x13_00_05_04:
                return Parameter.PATCH_MIDI_STRING_97;
            case 0x13_00_05_0C:
                return Parameter.PATCH_MIDI_STRING_98;
            case 0x13_00_05_14:
                return Parameter.PATCH_MIDI_STRING_99;
            case 0x13_00_05_1C:
                return Parameter.PATCH_MIDI_STRING_100;
            case 0x13_00_05_24:
                return Parameter.PATCH_MIDI_STRING_101;
            case 0x13_00_05_2C:
                return Parameter.PATCH_MIDI_STRING_102;
            case 0x13_00_05_34:
                return Parameter.PATCH_MIDI_STRING_103;
            case 0x13_00_05_3C:
                return Parameter.PATCH_MIDI_STRING_104;
            case 0x13_00_05_44:
                return Parameter.PATCH_MIDI_STRING_105;
            case 0x13_00_05_4C:
                return Parameter.PATCH_MIDI_STRING_106;
            case 0x13_00_05_54:
                return Parameter.PATCH_MIDI_STRING_107;
            case 0x13_00_05_5C:
                return Parameter.PATCH_MIDI_STRING_108;
            case 0x13_00_05_64:
                return Parameter.PATCH_MIDI_STRING_109;
            case 0x13_00_05_6C:
                return Parameter.PATCH_MIDI_STRING_110;
            case 0x13_00_05_74:
                return Parameter.PATCH_MIDI_STRING_111;
            case 0x13_00_05_7C:
                return Parameter.PATCH_MIDI_STRING_112;
            case 0x13_00_05_84:
                return Parameter.PATCH_MIDI_STRING_113;
            case 0x13_00_05_8C:
                return Parameter.PATCH_MIDI_STRING_114;
            case 0x13_00_05_94:
                return Parameter.PATCH_MIDI_STRING_115;
            case 0x13_00_05_9C:
                return Parameter.PATCH_MIDI_STRING_116;
            case 0x13_00_05_A4:
                return Parameter.PATCH_MIDI_STRING_117;
            case 0x13_00_05_AC:
                return Parameter.PATCH_MIDI_STRING_118;
            case 0x13_00_05_B4:
                return Parameter.PATCH_MIDI_STRING_119;
            case 0x13_00_05_BC:
                return Parameter.PATCH_MIDI_STRING_120;
            case 0x13_00_05_C4:
                return Parameter.PATCH_MIDI_STRING_121;
            case 0x13_00_05_CC:
                return Parameter.PATCH_MIDI_STRING_122;
            case 0x13_00_05_D4:
                return Parameter.PATCH_MIDI_STRING_123;
            case 0x13_00_05_DC:
                return Parameter.PATCH_MIDI_STRING_124;
            case 0x13_00_05_E4:
                return Parameter.PATCH_MIDI_STRING_125;
            case 0x13_00_05_EC:
                return Parameter.PATCH_MIDI_STRING_126;
            case 0x13_00_05_F4:
                return Parameter.PATCH_MIDI_STRING_127;
            case 0x13_00_05_FC:
                return Parameter.PATCH_MIDI_STRING_128;
            // 0x13000604 gives 0x400 / 8 + 1 = 128 + 1 = 129.
            case 0x13_00_06_04:
                return Parameter.PATCH_MIDI_STRING_129;
            case 0x13_00_06_0C:
                return Parameter.PATCH_MIDI_STRING_130;
            case 0x13_00_06_14:
                return Parameter.PATCH_MIDI_STRING_131;
            case 0x13_00_06_1C:
                return Parameter.PATCH_MIDI_STRING_132;
            case 0x13_00_06_24:
                return Parameter.PATCH_MIDI_STRING_133;
            case 0x13_00_06_2C:
                return Parameter.PATCH_MIDI_STRING_134;
            case 0x13_00_06_34:
                return Parameter.PATCH_MIDI_STRING_135;
            case 0x13_00_06_3C:
                return Parameter.PATCH_MIDI_STRING_136;
            case 0x13_00_06_44:
                return Parameter.PATCH_MIDI_STRING_137;
            case 0x13_00_06_4C:
                return Parameter.PATCH_MIDI_STRING_138;
            case 0x13_00_06_54:
                return Parameter.PATCH_MIDI_STRING_139;
            case 0x13_00_06_5C:
                return Parameter.PATCH_MIDI_STRING_140;
            case 0x13_00_06_64:
                return Parameter.PATCH_MIDI_STRING_141;
            case 0x13_00_06_6C:
                return Parameter.PATCH_MIDI_STRING_142;
            case 0x13_00_06_74:
                return Parameter.PATCH_MIDI_STRING_143;
            case 0x13_00_06_7C:
                return Parameter.PATCH_MIDI_STRING_144;
            case 0x13_00_06_84:
                return Parameter.PATCH_MIDI_STRING_145;
            case 0x13_00_06_8C:
                return Parameter.PATCH_MIDI_STRING_146;
            case 0x13_00_06_94:
                return Parameter.PATCH_MIDI_STRING_147;
            case 0x13_00_06_9C:
                return Parameter.PATCH_MIDI_STRING_148;
            case 0x13_00_06_A4:
                return Parameter.PATCH_MIDI_STRING_149;
            case 0x13_00_06_AC:
                return Parameter.PATCH_MIDI_STRING_150;
            case 0x13_00_06_B4:
                return Parameter.PATCH_MIDI_STRING_151;
            case 0x13_00_06_BC:
                return Parameter.PATCH_MIDI_STRING_152;
            case 0x13_00_06_C4:
                return Parameter.PATCH_MIDI_STRING_153;
            case 0x13_00_06_CC:
                return Parameter.PATCH_MIDI_STRING_154;
            case 0x13_00_06_D4:
                return Parameter.PATCH_MIDI_STRING_155;
            case 0x13_00_06_DC:
                return Parameter.PATCH_MIDI_STRING_156;
            case 0x13_00_06_E4:
                return Parameter.PATCH_MIDI_STRING_157;
            case 0x13_00_06_EC:
                return Parameter.PATCH_MIDI_STRING_158;
            case 0x13_00_06_F4:
                return Parameter.PATCH_MIDI_STRING_159;
            case 0x13_00_06_FC:
                return Parameter.PATCH_MIDI_STRING_160;
            // 0x13000704 gives 0x500 / 8 + 1 = 160 + 1 = 161.
            case 0x13_00_07_04:
                return Parameter.PATCH_MIDI_STRING_161;
            case 0x13_00_07_0C:
                return Parameter.PATCH_MIDI_STRING_162;
            case 0x13_00_07_14:
                return Parameter.PATCH_MIDI_STRING_163;
            case 0x13_00_07_1C:
                return Parameter.PATCH_MIDI_STRING_164;
            case 0x13_00_07_24:
                return Parameter.PATCH_MIDI_STRING_165;
            case 0x13_00_07_2C:
                return Parameter.PATCH_MIDI_STRING_166;
            case 0x13_00_07_34:
                return Parameter.PATCH_MIDI_STRING_167;
            case 0x13_00_07_3C:
                return Parameter.PATCH_MIDI_STRING_168;
            case 0x13_00_07_44:
                return Parameter.PATCH_MIDI_STRING_169;
            case 0x13_00_07_4C:
                return Parameter.PATCH_MIDI_STRING_170;
            // 0x13000754 is the highest patch slot, 171. Addresses from 0x1300075C up to the first
            // pedal block at 0x13001000 fall to the default.
            case 0x13_00_07_54:
                return Parameter.PATCH_MIDI_STRING_171;

            // Expression pedal blocks: the upper hex digit of the third group is the pedal number,
            // from 0x13001000 for pedal 1 up to 0x13005000 for pedal 5.
            case 0x13_00_10_00:
                return Parameter.EXPRESSION_PEDAL_1;
            case 0x13_00_20_00:
                return Parameter.EXPRESSION_PEDAL_2;
            case 0x13_00_30_00:
                return Parameter.EXPRESSION_PEDAL_3;
            case 0x13_00_40_00:
                return Parameter.EXPRESSION_PEDAL_4;
            case 0x13_00_50_00:
                return Parameter.EXPRESSION_PEDAL_5;
            // Count addresses add 0x200 to the pedal address, so 0x13003200 decodes to pedal 3's
            // count.
            case 0x13_00_12_00:
                return Parameter.NUMBER_OF_EXPRESSION_PEDAL_1_MIDI_STRINGS;
            case 0x13_00_22_00:
                return Parameter.NUMBER_OF_EXPRESSION_PEDAL_2_MIDI_STRINGS;
            case 0x13_00_32_00:
                return Parameter.NUMBER_OF_EXPRESSION_PEDAL_3_MIDI_STRINGS;
            case 0x13_00_42_00:
                return Parameter.NUMBER_OF_EXPRESSION_PEDAL_4_MIDI_STRINGS;
            case 0x13_00_52_00:
                return Parameter.NUMBER_OF_EXPRESSION_PEDAL_5_MIDI_STRINGS;

            // The switch blocks use the digits 6 and 7 in the same position, at 0x13006000 and
            // 0x13007000, with counts at 0x13006200 and 0x13007200.
            case 0x13_00_60_00:
                return Parameter.EXPRESSION_PEDAL_1_SWITCH;
            case 0x13_00_70_00:
                return Parameter.EXPRESSION_PEDAL_2_SWITCH;
            case 0x13_00_62_00:
                return Parameter.NUMBER_OF_EXPRESSION_PEDAL_1_SWITCH_MIDI_STRINGS;
            case 0x13_00_72_00:
                return Parameter.NUMBER_OF_EXPRESSION_PEDAL_2_SWITCH_MIDI_STRINGS;

            // Control pedal addresses decode by block position, not by the digit in the name. For
            // example, 0x13012000 is block 2 and yields CONTROL_PEDAL_4.
            case 0x13_01_00_00:
                return Parameter.CONTROL_PEDAL_1;
            case 0x13_01_10_00:
                return Parameter.CONTROL_PEDAL_2;
            case 0x13_01_20_00:
                return Parameter.CONTROL_PEDAL_4;
            case 0x13_01_30_00:
                return Parameter.CONTROL_PEDAL_6;
            case 0x13_01_40_00:
                return Parameter.CONTROL_PEDAL_8;
            // 0x13013200 is block 3's count and yields NUMBER_OF_CONTROL_PEDAL_6_MIDI_STRINGS.
            case 0x13_01_02_00:
                return Parameter.NUMBER_OF_CONTROL_PEDAL_1_MIDI_STRINGS;
            case 0x13_01_12_00:
                return Parameter.NUMBER_OF_CONTROL_PEDAL_2_MIDI_STRINGS;
            case 0x13_01_22_00:
                return Parameter.NUMBER_OF_CONTROL_PEDAL_4_MIDI_STRINGS;
            case 0x13_01_32_00:
                return Parameter.NUMBER_OF_CONTROL_PEDAL_6_MIDI_STRINGS;
            case 0x13_01_42_00:
                return Parameter.NUMBER_OF_CONTROL_PEDAL_8_MIDI_STRINGS;
            // Control pedal 1 slots use n = (a - 0x13010204) / 8 + 1, the patch formula shifted by
            // 0x10000. For example, 0x1301020C gives slot 2.
            case 0x13_01_02_04:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_1;
            case 0x13_01_02_0C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_2;
            case 0x13_01_02_14:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_3;
            case 0x13_01_02_1C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_4;
            case 0x13_01_02_24:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_5;
            case 0x13_01_02_2C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_6;
            case 0x13_01_02_34:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_7;
            case 0x13_01_02_3C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_8;
            case 0x13_01_02_44:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_9;
            case 0x13_01_02_4C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_10;
            case 0x13_01_02_54:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_11;
            case 0x13_01_02_5C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_12;
            case 0x13_01_02_64:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_13;
            case 0x13_01_02_6C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_14;
            case 0x13_01_02_74:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_15;
            case 0x13_01_02_7C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_16;
            case 0x13_01_02_84:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_17;
            case 0x13_01_02_8C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_18;
            case 0x13_01_02_94:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_19;
            case 0x13_01_02_9C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_20;
            case 0x13_01_02_A4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_21;
            case 0x13_01_02_AC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_22;
            case 0x13_01_02_B4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_23;
            case 0x13_01_02_BC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_24;
            case 0x13_01_02_C4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_25;
            case 0x13_01_02_CC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_26;
            case 0x13_01_02_D4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_27;
            case 0x13_01_02_DC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_28;
            case 0x13_01_02_E4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_29;
            case 0x13_01_02_EC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_30;
            case 0x13_01_02_F4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_31;
            case 0x13_01_02_FC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_32;
            // 0x13010304 gives 0x100 / 8 + 1 = 33.
            case 0x13_01_03_04:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_33;
            case 0x13_01_03_0C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_34;
            case 0x13_01_03_14:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_35;
            case 0x13_01_03_1C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_36;
            case 0x13_01_03_24:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_37;
            case 0x13_01_03_2C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_38;
            case 0x13_01_03_34:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_39;
            case 0x13_01_03_3C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_40;
            case 0x13_01_03_44:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_41;
            case 0x13_01_03_4C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_42;
            case 0x13_01_03_54:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_43;
            case 0x13_01_03_5C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_44;
            case 0x13_01_03_64:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_45;
            case 0x13_01_03_6C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_46;
            case 0x13_01_03_74:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_47;
            case 0x13_01_03_7C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_48;
            case 0x13_01_03_84:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_49;
            case 0x13_01_03_8C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_50;
            case 0x13_01_03_94:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_51;
            case 0x13_01_03_9C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_52;
            case 0x13_01_03_A4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_53;
            case 0x13_01_03_AC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_54;
            case 0x13_01_03_B4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_55;
            case 0x13_01_03_BC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_56;
            case 0x13_01_03_C4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_57;
            case 0x13_01_03_CC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_58;
            case 0x13_01_03_D4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_59;
            case 0x13_01_03_DC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_60;
            case 0x13_01_03_E4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_61;
            case 0x13_01_03_EC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_62;
            case 0x13_01_03_F4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_63;
            case 0x13_01_03_FC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_64;
            // 0x13010404 gives 0x200 / 8 + 1 = 65.
            case 0x13_01_04_04:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_65;
            case 0x13_01_04_0C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_66;
            case 0x13_01_04_14:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_67;
            case 0x13_01_04_1C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_68;
            case 0x13_01_04_24:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_69;
            case 0x13_01_04_2C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_70;
            case 0x13_01_04_34:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_71;
            case 0x13_01_04_3C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_72;
            case 0x13_01_04_44:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_73;
            case 0x13_01_04_4C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_74;
            case 0x13_01_04_54:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_75;
            case 0x13_01_04_5C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_76;
            case 0x13_01_04_64:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_77;
            case 0x13_01_04_6C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_78;
            case 0x13_01_04_74:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_79;
            case 0x13_01_04_7C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_80;
            case 0x13_01_04_84:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_81;
            case 0x13_01_04_8C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_82;
            case 0x13_01_04_94:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_83;
            case 0x13_01_04_9C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_84;
            case 0x13_01_04_A4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_85;
            case 0x13_01_04_AC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_86;
            case 0x13_01_04_B4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_87;
            case 0x13_01_04_BC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_88;
            case 0x13_01_04_C4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_89;
            case 0x13_01_04_CC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_90;
            case 0x13_01_04_D4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_91;
            case 0x13_01_04_DC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_92;
            case 0x13_01_04_E4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_93;
            case 0x13_01_04_EC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_94;
            case 0x13_01_04_F4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_95;
            case 0x13_01_04_FC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_96;
            // 0x13010504 gives 0x300 / 8 + 1 = 97.
            case 0x13_01_05_04:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_97;
            case 0x13_01_05_0C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_98;
            case 0x13_01_05_14:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_99;
            case 0x13_01_05_1C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_100;
            case 0x13_01_05_24:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_101;
            case 0x13_01_05_2C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_102;
            case 0x13_01_05_34:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_103;
            case 0x13_01_05_3C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_104;
            case 0x13_01_05_44:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_105;
            case 0x13_01_05_4C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_106;
            case 0x13_01_05_54:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_107;
            case 0x13_01_05_5C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_108;
            case 0x13_01_05_64:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_109;
            case 0x13_01_05_6C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_110;
            case 0x13_01_05_74:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_111;
            case 0x13_01_05_7C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_112;
            case 0x13_01_05_84:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_113;
            case 0x13_01_05_8C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_114;
            case 0x13_01_05_94:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_115;
            case 0x13_01_05_9C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_116;
            case 0x13_01_05_A4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_117;
            case 0x13_01_05_AC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_118;
            case 0x13_01_05_B4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_119;
            case 0x13_01_05_BC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_120;
            case 0x13_01_05_C4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_121;
            case 0x13_01_05_CC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_122;
            case 0x13_01_05_D4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_123;
            case 0x13_01_05_DC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_124;
            case 0x13_01_05_E4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_125;
            case 0x13_01_05_EC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_126;
            case 0x13_01_05_F4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_127;
            case 0x13_01_05_FC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_128;
            // 0x13010604 gives 0x400 / 8 + 1 = 129.
            case 0x13_01_06_04:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_129;
            case 0x13_01_06_0C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_130;
            case 0x13_01_06_14:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_131;
            case 0x13_01_06_1C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_132;
            case 0x13_01_06_24:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_133;
            case 0x13_01_06_2C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_134;
            case 0x13_01_06_34:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_135;
            case 0x13_01_06_3C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_136;
            case 0x13_01_06_44:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_137;
            case 0x13_01_06_4C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_138;
            case 0x13_01_06_54:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_139;
            case 0x13_01_06_5C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_140;
            case 0x13_01_06_64:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_141;
            case 0x13_01_06_6C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_142;
            case 0x13_01_06_74:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_143;
            case 0x13_01_06_7C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_144;
            case 0x13_01_06_84:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_145;
            case 0x13_01_06_8C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_146;
            case 0x13_01_06_94:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_147;
            case 0x13_01_06_9C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_148;
            case 0x13_01_06_A4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_149;
            case 0x13_01_06_AC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_150;
            case 0x13_01_06_B4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_151;
            case 0x13_01_06_BC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_152;
            case 0x13_01_06_C4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_153;
            case 0x13_01_06_CC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_154;
            case 0x13_01_06_D4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_155;
            case 0x13_01_06_DC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_156;
            case 0x13_01_06_E4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_157;
            case 0x13_01_06_EC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_158;
            case 0x13_01_06_F4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_159;
            case 0x13_01_06_FC:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_160;
            // 0x13010704 gives 0x500 / 8 + 1 = 161.
            case 0x13_01_07_04:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_161;
            case 0x13_01_07_0C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_162;
            case 0x13_01_07_14:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_163;
            case 0x13_01_07_1C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_164;
            case 0x13_01_07_24:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_165;
            case 0x13_01_07_2C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_166;
            case 0x13_01_07_34:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_167;
            case 0x13_01_07_3C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_168;
            case 0x13_01_07_44:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_169;
            case 0x13_01_07_4C:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_170;
            // 0x13010754 is control pedal 1's last slot, 171. Addresses from 0x1301075C up to
            // 0x13011000 have no case.
            case 0x13_01_07_54:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_171;
            // Control pedal 2 slots use n = (a - 0x13011204) / 8 + 1. For example, 0x1301120C
            // gives slot 2.
            case 0x13_01_12_04:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_1;
            case 0x13_01_12_0C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_2;
            case 0x13_01_12_14:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_3;
            case 0x13_01_12_1C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_4;
            case 0x13_01_12_24:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_5;
            case 0x13_01_12_2C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_6;
            case 0x13_01_12_34:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_7;
            case 0x13_01_12_3C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_8;
            case 0x13_01_12_44:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_9;
            case 0x13_01_12_4C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_10;
            case 0x13_01_12_54:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_11;
            case 0x13_01_12_5C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_12;
            case 0x13_01_12_64:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_13;
            case 0x13_01_12_6C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_14;
            case 0x13_01_12_74:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_15;
            case 0x13_01_12_7C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_16;
            case 0x13_01_12_84:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_17;
            case 0x13_01_12_8C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_18;
            case 0x13_01_12_94:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_19;
            case 0x13_01_12_9C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_20;
            case 0x13_01_12_A4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_21;
            case 0x13_01_12_AC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_22;
            case 0x13_01_12_B4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_23;
            case 0x13_01_12_BC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_24;
            case 0x13_01_12_C4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_25;
            case 0x13_01_12_CC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_26;
            case 0x13_01_12_D4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_27;
            case 0x13_01_12_DC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_28;
            case 0x13_01_12_E4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_29;
            case 0x13_01_12_EC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_30;
            case 0x13_01_12_F4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_31;
            case 0x13_01_12_FC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_32;
            // 0x13011304 gives 0x100 / 8 + 1 = 33.
            case 0x13_01_13_04:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_33;
            case 0x13_01_13_0C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_34;
            case 0x13_01_13_14:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_35;
            case 0x13_01_13_1C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_36;
            case 0x13_01_13_24:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_37;
            case 0x13_01_13_2C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_38;
            case 0x13_01_13_34:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_39;
            case 0x13_01_13_3C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_40;
            case 0x13_01_13_44:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_41;
            case 0x13_01_13_4C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_42;
            case 0x13_01_13_54:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_43;
            case 0x13_01_13_5C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_44;
            case 0x13_01_13_64:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_45;
            case 0x13_01_13_6C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_46;
            case 0x13_01_13_74:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_47;
            case 0x13_01_13_7C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_48;
            case 0x13_01_13_84:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_49;
            case 0x13_01_13_8C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_50;
            case 0x13_01_13_94:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_51;
            case 0x13_01_13_9C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_52;
            case 0x13_01_13_A4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_53;
            case 0x13_01_13_AC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_54;
            case 0x13_01_13_B4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_55;
            case 0x13_01_13_BC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_56;
            case 0x13_01_13_C4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_57;
            case 0x13_01_13_CC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_58;
            case 0x13_01_13_D4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_59;
            case 0x13_01_13_DC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_60;
            case 0x13_01_13_E4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_61;
            case 0x13_01_13_EC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_62;
            case 0x13_01_13_F4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_63;
            case 0x13_01_13_FC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_64;
            // 0x13011404 gives 0x200 / 8 + 1 = 65.
            case 0x13_01_14_04:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_65;
            case 0x13_01_14_0C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_66;
            case 0x13_01_14_14:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_67;
            case 0x13_01_14_1C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_68;
            case 0x13_01_14_24:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_69;
            case 0x13_01_14_2C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_70;
            case 0x13_01_14_34:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_71;
            case 0x13_01_14_3C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_72;
            case 0x13_01_14_44:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_73;
            case 0x13_01_14_4C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_74;
            case 0x13_01_14_54:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_75;
            case 0x13_01_14_5C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_76;
            case 0x13_01_14_64:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_77;
            case 0x13_01_14_6C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_78;
            case 0x13_01_14_74:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_79;
            case 0x13_01_14_7C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_80;
            case 0x13_01_14_84:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_81;
            case 0x13_01_14_8C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_82;
            case 0x13_01_14_94:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_83;
            case 0x13_01_14_9C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_84;
            case 0x13_01_14_A4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_85;
            case 0x13_01_14_AC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_86;
            case 0x13_01_14_B4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_87;
            case 0x13_01_14_BC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_88;
            case 0x13_01_14_C4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_89;
            case 0x13_01_14_CC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_90;
            case 0x13_01_14_D4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_91;
            case 0x13_01_14_DC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_92;
            case 0x13_01_14_E4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_93;
            case 0x13_01_14_EC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_94;
            case 0x13_01_14_F4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_95;
            case 0x13_01_14_FC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_96;
            // 0x13011504 gives 0x300 / 8 + 1 = 97.
            case 0x13_01_15_04:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_97;
            case 0x13_01_15_0C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_98;
            case 0x13_01_15_14:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_99;
            case 0x13_01_15_1C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_100;
            case 0x13_01_15_24:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_101;
            case 0x13_01_15_2C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_102;
            case 0x13_01_15_34:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_103;
            case 0x13_01_15_3C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_104;
            case 0x13_01_15_44:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_105;
            case 0x13_01_15_4C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_106;
            case 0x13_01_15_54:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_107;
            case 0x13_01_15_5C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_108;
            case 0x13_01_15_64:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_109;
            case 0x13_01_15_6C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_110;
            case 0x13_01_15_74:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_111;
            case 0x13_01_15_7C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_112;
            case 0x13_01_15_84:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_113;
            case 0x13_01_15_8C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_114;
            case 0x13_01_15_94:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_115;
            case 0x13_01_15_9C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_116;
            case 0x13_01_15_A4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_117;
            case 0x13_01_15_AC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_118;
            case 0x13_01_15_B4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_119;
            case 0x13_01_15_BC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_120;
            case 0x13_01_15_C4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_121;
            case 0x13_01_15_CC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_122;
            case 0x13_01_15_D4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_123;
            case 0x13_01_15_DC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_124;
            case 0x13_01_15_E4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_125;
            case 0x13_01_15_EC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_126;
            case 0x13_01_15_F4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_127;
            case 0x13_01_15_FC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_128;
            // 0x13011604 gives 0x400 / 8 + 1 = 129.
            case 0x13_01_16_04:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_129;
            case 0x13_01_16_0C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_130;
            case 0x13_01_16_14:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_131;
            case 0x13_01_16_1C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_132;
            case 0x13_01_16_24:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_133;
            case 0x13_01_16_2C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_134;
            case 0x13_01_16_34:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_135;
            case 0x13_01_16_3C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_136;
            case 0x13_01_16_44:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_137;
            case 0x13_01_16_4C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_138;
            case 0x13_01_16_54:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_139;
            case 0x13_01_16_5C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_140;
            case 0x13_01_16_64:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_141;
            case 0x13_01_16_6C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_142;
            case 0x13_01_16_74:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_143;
            case 0x13_01_16_7C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_144;
            case 0x13_01_16_84:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_145;
            case 0x13_01_16_8C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_146;
            case 0x13_01_16_94:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_147;
            case 0x13_01_16_9C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_148;
            case 0x13_01_16_A4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_149;
            case 0x13_01_16_AC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_150;
            case 0x13_01_16_B4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_151;
            case 0x13_01_16_BC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_152;
            case 0x13_01_16_C4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_153;
            case 0x13_01_16_CC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_154;
            case 0x13_01_16_D4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_155;
            case 0x13_01_16_DC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_156;
            case 0x13_01_16_E4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_157;
            case 0x13_01_16_EC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_158;
            case 0x13_01_16_F4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_159;
            case 0x13_01_16_FC:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_160;
            // 0x13011704 gives 0x500 / 8 + 1 = 161.
            case 0x13_01_17_04:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_161;
            case 0x13_01_17_0C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_162;
            case 0x13_01_17_14:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_163;
            case 0x13_01_17_1C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_164;
            case 0x13_01_17_24:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_165;
            case 0x13_01_17_2C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_166;
            case 0x13_01_17_34:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_167;
            case 0x13_01_17_3C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_168;
            case 0x13_01_17_44:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_169;
            case 0x13_01_17_4C:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_170;
            // 0x13011754 is control pedal 2's last slot, 171. No slot case exists in control pedal
            // 4's block or above.
            case 0x13_01_17_54:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_171;

            // Any other int lands here, whether negative, zero, between blocks or past the last
            // address. This includes -1, so ERROR's own address decodes to ERROR.
            default:
                return ERROR;
        }
    }

    /**
     * Maps a zero-based index i, from 0x00 to 0xaa (0 to 170), to PATCH_MIDI_STRING_(i + 1), whose
     * address is 0x13000204 + 8 * i. For example, index 0x10 gives slot 17 at 0x13000284. Negative
     * indexes and anything above 0xaa return ERROR, so a loop running past 171 slots gets ERROR
     * rather than an exception.
     */
    public static Parameter patchMidiString( int midiStringNumber ) {
        switch ( midiStringNumber ) {
            // Index 0 gives the first slot. The index is always one less than the number in the
            // constant name.
            case 0x00:
                return Parameter.PATCH_MIDI_STRING_1;
            case 0x01:
                return Parameter.PATCH_MIDI_STRING_2;
            case 0x02:
                return Parameter.PATCH_MIDI_STRING_3;
            case 0x03:
                return Parameter.PATCH_MIDI_STRING_4;
            case 0x04:
                return Parameter.PATCH_MIDI_STRING_5;
            case 0x05:
                return Parameter.PATCH_MIDI_STRING_6;
            case 0x06:
                return Parameter.PATCH_MIDI_STRING_7;
            case 0x07:
                return Parameter.PATCH_MIDI_STRING_8;
            case 0x08:
                return Parameter.PATCH_MIDI_STRING_9;
            case 0x09:
                return Parameter.PATCH_MIDI_STRING_10;
            case 0x0a:
                return Parameter.PATCH_MIDI_STRING_11;
            case 0x0b:
                return Parameter.PATCH_MIDI_STRING_12;
            case 0x0c:
                return Parameter.PATCH_MIDI_STRING_13;
            case 0x0d:
                return Parameter.PATCH_MIDI_STRING_14;
            case 0x0e:
                return Parameter.PATCH_MIDI_STRING_15;
            case 0x0f:
                return Parameter.PATCH_MIDI_STRING_16;
            // 0x10 is 16, so this case gives slot 17 at 0x13000204 + 0x80.
            case 0x10:
                return Parameter.PATCH_MIDI_STRING_17;
            case 0x11:
                return Parameter.PATCH_MIDI_STRING_18;
            case 0x12:
                return Parameter.PATCH_MIDI_STRING_19;
            case 0x13:
                return Parameter.PATCH_MIDI_STRING_20;
            case 0x14:
                return Parameter.PATCH_MIDI_STRING_21;
            case 0x15:
                return Parameter.PATCH_MIDI_STRING_22;
            case 0x16:
                return Parameter.PATCH_MIDI_STRING_23;
            case 0x17:
                return Parameter.PATCH_MIDI_STRING_24;
            case 0x18:
                return Parameter.PATCH_MIDI_STRING_25;
            case 0x19:
                return Parameter.PATCH_MIDI_STRING_26;
            case 0x1a:
                return Parameter.PATCH_MIDI_STRING_27;
            case 0x1b:
                return Parameter.PATCH_MIDI_STRING_28;
            case 0x1c:
                return Parameter.PATCH_MIDI_STRING_29;
            case 0x1d:
                return Parameter.PATCH_MIDI_STRING_30;
            case 0x1e:
                return Parameter.PATCH_MIDI_STRING_31;
            case 0x1f:
                return Parameter.PATCH_MIDI_STRING_32;
            // 0x20 is 32, giving slot 33 at 0x13000204 + 0x100 = 0x13000304.
            case 0x20:
                return Parameter.PATCH_MIDI_STRING_33;
            case 0x21:
                return Parameter.PATCH_MIDI_STRING_34;
            case 0x22:
                return Parameter.PATCH_MIDI_STRING_35;
            case 0x23:
                return Parameter.PATCH_MIDI_STRING_36;
            case 0x24:
                return Parameter.PATCH_MIDI_STRING_37;
            case 0x25:
                return Parameter.PATCH_MIDI_STRING_38;
            case 0x26:
                return Parameter.PATCH_MIDI_STRING_39;
            case 0x27:
                return Parameter.PATCH_MIDI_STRING_40;
            case 0x28:
                return Parameter.PATCH_MIDI_STRING_41;
            case 0x29:
                return Parameter.PATCH_MIDI_STRING_42;
            case 0x2a:
                return Parameter.PATCH_MIDI_STRING_43;
            case 0x2b:
                return Parameter.PATCH_MIDI_STRING_44;
            case 0x2c:
                return Parameter.PATCH_MIDI_STRING_45;
            case 0x2d:
                return Parameter.PATCH_MIDI_STRING_46;
            case 0x2e:
                return Parameter.PATCH_MIDI_STRING_47;
            case 0x2f:
                return Parameter.PATCH_MIDI_STRING_48;
            case 0x30:
                return Parameter.PATCH_MIDI_STRING_49;
            case 0x31:
                return Parameter.PATCH_MIDI_STRING_50;
            case 0x32:
                return Parameter.PATCH_MIDI_STRING_51;
            case 0x33:
                return Parameter.PATCH_MIDI_STRING_52;
            case 0x34:
                return Parameter.PATCH_MIDI_STRING_53;
            case 0x35:
                return Parameter.PATCH_MIDI_STRING_54;
            case 0x36:
                return Parameter.PATCH_MIDI_STRING_55;
            case 0x37:
                return Parameter.PATCH_MIDI_STRING_56;
            case 0x38:
                return Parameter.PATCH_MIDI_STRING_57;
            case 0x39:
                return Parameter.PATCH_MIDI_STRING_58;
            case 0x3a:
                return Parameter.PATCH_MIDI_STRING_59;
            case 0x3b:
                return Parameter.PATCH_MIDI_STRING_60;
            case 0x3c:
                return Parameter.PATCH_MIDI_STRING_61;
            case 0x3d:
                return Parameter.PATCH_MIDI_STRING_62;
            case 0x3e:
                return Parameter.PATCH_MIDI_STRING_63;
            case 0x3f:
                return Parameter.PATCH_MIDI_STRING_64;
            // 0x40 = 64 gives slot 65 at 0x13000404.
            case 0x40:
                return Parameter.PATCH_MIDI_STRING_65;
            case 0x41:
                return Parameter.PATCH_MIDI_STRING_66;
            case 0x42:
                return Parameter.PATCH_MIDI_STRING_67;
            case 0x43:
                return Parameter.PATCH_MIDI_STRING_68;
            case 0x44:
                return Parameter.PATCH_MIDI_STRING_69;
            case 0x45:
                return Parameter.PATCH_MIDI_STRING_70;
            case 0x46:
                return Parameter.PATCH_MIDI_STRING_71;
            case 0x47:
                return Parameter.PATCH_MIDI_STRING_72;
            case 0x48:
                return Parameter.PATCH_MIDI_STRING_73;
            case 0x49:
                return Parameter.PATCH_MIDI_STRING_74;
            case 0x4a:
                return Parameter.PATCH_MIDI_STRING_75;
            case 0x4b:
                return Parameter.PATCH_MIDI_STRING_76;
            case 0x4c:
                return Parameter.PATCH_MIDI_STRING_77;
            case 0x4d:
                return Parameter.PATCH_MIDI_STRING_78;
            case 0x4e:
                return Parameter.PATCH_MIDI_STRING_79;
            case 0x4f:
                return Parameter.PATCH_MIDI_STRING_80;
            case 0x50:
                return Parameter.PATCH_MIDI_STRING_81;
            case 0x51:
                return Parameter.PATCH_MIDI_STRING_82;
            case 0x52:
                return Parameter.PATCH_MIDI_STRING_83;
            case 0x53:
                return Parameter.PATCH_MIDI_STRING_84;
            case 0x54:
                return Parameter.PATCH_MIDI_STRING_85;
            case 0x55:
                return Parameter.PATCH_MIDI_STRING_86;
            case 0x56:
                return Parameter.PATCH_MIDI_STRING_87;
            case 0x57:
                return Parameter.PATCH_MIDI_STRING_88;
            case 0x58:
                return Parameter.PATCH_MIDI_STRING_89;
            case 0x59:
                return Parameter.PATCH_MIDI_STRING_90;
            case 0x5a:
                return Parameter.PATCH_MIDI_STRING_91;
            case 0x5b:
                return Parameter.PATCH_MIDI_STRING_92;
            case 0x5c:
                return Parameter.PATCH_MIDI_STRING_93;
            case 0x5d:
                return Parameter.PATCH_MIDI_STRING_94;
            case 0x5e:
                return Parameter.PATCH_MIDI_STRING_95;
            case 0x5f:
                return Parameter.PATCH_MIDI_STRING_96;
            // 0x60 = 96 gives slot 97 at 0x13000504.
            case 0x60:
                return Parameter.PATCH_MIDI_STRING_97;
            case 0x61:
                return Parameter.PATCH_MIDI_STRING_98;
            case 0x62:
                return Parameter.PATCH_MIDI_STRING_99;
            case 0x63:
                return Parameter.PATCH_MIDI_STRING_100;
            case 0x64:
                return Parameter.PATCH_MIDI_STRING_101;
            case 0x65:
                return Parameter.PATCH_MIDI_STRING_102;
            case 0x66:
                return Parameter.PATCH_MIDI_STRING_103;
            case 0x67:
                return Parameter.PATCH_MIDI_STRING_104;
            case 0x68:
                return Parameter.PATCH_MIDI_STRING_105;
            case 0x69:
                return Parameter.PATCH_MIDI_STRING_106;
            case 0x6a:
                return Parameter.PATCH_MIDI_STRING_107;
            case 0x6b:
                return Parameter.PATCH_MIDI_STRING_108;
            case 0x6c:
                return Parameter.PATCH_MIDI_STRING_109;
            case 0x6d:
                return Parameter.PATCH_MIDI_STRING_110;
            case 0x6e:
                return Parameter.PATCH_MIDI_STRING_111;
            case 0x6f:
                return Parameter.PATCH_MIDI_STRING_112;
            case 0x70:
                return Parameter.PATCH_MIDI_STRING_113;
            case 0x71:
                return Parameter.PATCH_MIDI_STRING_114;
            case 0x72:
                return Parameter.PATCH_MIDI_STRING_115;
            case 0x73:
                return Parameter.PATCH_MIDI_STRING_116;
            case 0x74:
                return Parameter.PATCH_MIDI_STRING_117;
            case 0x75:
                return Parameter.PATCH_MIDI_STRING_118;
            case 0x76:
                return Parameter.PATCH_MIDI_STRING_119;
            case 0x77:
                return Parameter.PATCH_MIDI_STRING_120;
            case 0x78:
                return Parameter.PATCH_MIDI_STRING_121;
            case 0x79:
                return Parameter.PATCH_MIDI_STRING_122;
            case 0x7a:
                return Parameter.PATCH_MIDI_STRING_123;
            case 0x7b:
                return Parameter.PATCH_MIDI_STRING_124;
            case 0x7c:
                return Parameter.PATCH_MIDI_STRING_125;
            case 0x7d:
                return Parameter.PATCH_MIDI_STRING_126;
            case 0x7e:
                return Parameter.PATCH_MIDI_STRING_127;
            case 0x7f:
                return Parameter.PATCH_MIDI_STRING_128;
            // 0x80 = 128 gives slot 129 at 0x13000604. The cases continue past 0x7F, so the index
            // is matched as a full int, not as a seven-bit value.
            case 0x80:
                return Parameter.PATCH_MIDI_STRING_129;
            case 0x81:
                return Parameter.PATCH_MIDI_STRING_130;
            case 0x82:
                return Parameter.PATCH_MIDI_STRING_131;
            case 0x83:
                return Parameter.PATCH_MIDI_STRING_132;
            case 0x84:
                return Parameter.PATCH_MIDI_STRING_133;
            case 0x85:
                return Parameter.PATCH_MIDI_STRING_134;
            case 0x86:
                return Parameter.PATCH_MIDI_STRING_135;
            case 0x87:
                return Parameter.PATCH_MIDI_STRING_136;
            case 0x88:
                return Parameter.PATCH_MIDI_STRING_137;
            case 0x89:
                return Parameter.PATCH_MIDI_STRING_138;
            case 0x8a:
                return Parameter.PATCH_MIDI_STRING_139;
            case 0x8b:
                return Parameter.PATCH_MIDI_STRING_140;
            case 0x8c:
                return Parameter.PATCH_MIDI_STRING_141;
            case 0x8d:
                return Parameter.PATCH_MIDI_STRING_142;
            case 0x8e:
                return Parameter.PATCH_MIDI_STRING_143;
            case 0x8f:
                return Parameter.PATCH_MIDI_STRING_144;
            case 0x90:
                return Parameter.PATCH_MIDI_STRING_145;
            case 0x91:
                return Parameter.PATCH_MIDI_STRING_146;
            case 0x92:
                return Parameter.PATCH_MIDI_STRING_147;
            case 0x93:
                return Parameter.PATCH_MIDI_STRING_148;
            case 0x94:
                return Parameter.PATCH_MIDI_STRING_149;
            case 0x95:
                return Parameter.PATCH_MIDI_STRING_150;
            case 0x96:
                return Parameter.PATCH_MIDI_STRING_151;
            case 0x97:
                return Parameter.PATCH_MIDI_STRING_152;
            case 0x98:
                return Parameter.PATCH_MIDI_STRING_153;
            case 0x99:
                return Parameter.PATCH_MIDI_STRING_154;
            case 0x9a:
                return Parameter.PATCH_MIDI_STRING_155;
            case 0x9b:
                return Parameter.PATCH_MIDI_STRING_156;
            case 0x9c:
                return Parameter.PATCH_MIDI_STRING_157;
            case 0x9d:
                return Parameter.PATCH_MIDI_STRING_158;
            case 0x9e:
                return Parameter.PATCH_MIDI_STRING_159;
            case 0x9f:
                return Parameter.PATCH_MIDI_STRING_160;
            // 0xa0 = 160 gives slot 161 at 0x13000704.
            case 0xa0:
                return Parameter.PATCH_MIDI_STRING_161;
            case 0xa1:
                return Parameter.PATCH_MIDI_STRING_162;
            case 0xa2:
                return Parameter.PATCH_MIDI_STRING_163;
            case 0xa3:
                return Parameter.PATCH_MIDI_STRING_164;
            case 0xa4:
                return Parameter.PATCH_MIDI_STRING_165;
            case 0xa5:
                return Parameter.PATCH_MIDI_STRING_166;
            case 0xa6:
                return Parameter.PATCH_MIDI_STRING_167;
            case 0xa7:
                return Parameter.PATCH_MIDI_STRING_168;
            case 0xa8:
                return Parameter.PATCH_MIDI_STRING_169;
            case 0xa9:
                return Parameter.PATCH_MIDI_STRING_170;
            // 0xaa = 170 is the last accepted index, giving slot 171 at 0x13000754.
            case 0xaa:
                return Parameter.PATCH_MIDI_STRING_171;
            // Reached by 0xab and above and by every negative index.
            default:
                return Parameter.ERROR;
        }
    }

    /**
     * Maps a pedal number to its expression pedal constant. Numbers 0 to 2 pick pedals 1 to 3
     * directly. Both 3 and 5 pick pedal 4, and both 4 and 6 pick pedal 5, so two different numbers
     * can name the same block. Anything else, including 7, returns ERROR.
     */
    public static Parameter expressionPedal( int expressionPedalNumber ) {
        switch ( expressionPedalNumber ) {
            case 0x00:
                return Parameter.EXPRESSION_PEDAL_1;
            case 0x01:
                return Parameter.EXPRESSION_PEDAL_2;
            case 0x02:
                return Parameter.EXPRESSION_PEDAL_3;
            // 0x03 and 0x05 share one return. The number 0x04 means pedal 5 here but pedal 4 in
            // expressionPedalExtended, so the method called must match the numbering the caller
            // holds.
            case 0x03:
            case 0x05:
                return Parameter.EXPRESSION_PEDAL_4;
            // 0x04 and 0x06 both give pedal 5 at 0x13005000.
            case 0x04:
            case 0x06:
                return Parameter.EXPRESSION_PEDAL_5;
            // Reached by negatives, 7 and above.
            default:
                return Parameter.ERROR;
        }
    }

    /**
     * Accepts only the even numbers 2, 4 and 6 and maps them to pedals 3, 4 and 5. Other numbers,
     * including 0, 1 and any odd number, return ERROR. Under this numbering pedal k, for k from 3
     * to 5, has number 2 * (k - 2); pedal 4 is 2 * 2 = 4.
     */
    public static Parameter expressionPedalExtended( int expressionPedalNumber ) {
        switch ( expressionPedalNumber ) {
            // 0x02 means pedal 3 both here and in expressionPedal.
            case 0x02:
                return Parameter.EXPRESSION_PEDAL_3;
            // 0x04 gives pedal 4 here, whereas expressionPedal maps 0x04 to pedal 5.
            case 0x04:
                return Parameter.EXPRESSION_PEDAL_4;
            // 0x06 gives pedal 5, as in expressionPedal.
            case 0x06:
                return Parameter.EXPRESSION_PEDAL_5;
            default:
                return Parameter.ERROR;
        }
    }

    /**
     * Only numbers 0 and 1 have switches, at 0x13006000 and 0x13007000. Number 2 and above return
     * ERROR.
     */
    public static Parameter expressionPedalSwitch( int expressionPedalNumber ) {
        switch ( expressionPedalNumber ) {
            case 0x00:
                return Parameter.EXPRESSION_PEDAL_1_SWITCH;
            case 0x01:
                return Parameter.EXPRESSION_PEDAL_2_SWITCH;
            default:
                return Parameter.ERROR;
        }
    }

    /**
     * Uses the same numbering as expressionPedal and returns the count constant 0x200 above the
     * chosen pedal. For example, number 2 gives 0x13003200.
     */
    public static Parameter expressionPedalMidiStringCount( int expressionPedalNumber ) {
        switch ( expressionPedalNumber ) {
            case 0x00:
                return Parameter.NUMBER_OF_EXPRESSION_PEDAL_1_MIDI_STRINGS;
            case 0x01:
                return Parameter.NUMBER_OF_EXPRESSION_PEDAL_2_MIDI_STRINGS;
            case 0x02:
                return Parameter.NUMBER_OF_EXPRESSION_PEDAL_3_MIDI_STRINGS;
            // 3 and 5 both give pedal 4's count at 0x13004200.
            case 0x03:
            case 0x05:
                return Parameter.NUMBER_OF_EXPRESSION_PEDAL_4_MIDI_STRINGS;
            // 4 and 6 both give pedal 5's count at 0x13005200.
            case 0x04:
            case 0x06:
                return Parameter.NUMBER_OF_EXPRESSION_PEDAL_5_MIDI_STRINGS;
            default:
                return Parameter.ERROR;
        }
    }

    /**
     * Uses the same even-only numbering as expressionPedalExtended. Here 0x04 gives pedal 4's
     * count at 0x13004200, not pedal 5's.
     */
    public static Parameter expressionPedalMidiStringCountExtended( int expressionPedalNumber ) {
        switch ( expressionPedalNumber ) {
            case 0x02:
                return Parameter.NUMBER_OF_EXPRESSION_PEDAL_3_MIDI_STRINGS;
            case 0x04:
                return Parameter.NUMBER_OF_EXPRESSION_PEDAL_4_MIDI_STRINGS;
            case 0x06:
                return Parameter.NUMBER_OF_EXPRESSION_PEDAL_5_MIDI_STRINGS;
            default:
                return Parameter.ERROR;
        }
    }

    /**
     * Returns the counts for the two switches, 0x13006200 and 0x13007200. Other numbers give
     * ERROR.
     */
    public static Parameter expressionPedalSwitchMidiStringCount( int expressionPedalNumber ) {
        switch ( expressionPedalNumber ) {
            case 0x00:
                return Parameter.NUMBER_OF_EXPRESSION_PEDAL_1_SWITCH_MIDI_STRINGS;
            case 0x01:
                return Parameter.NUMBER_OF_EXPRESSION_PEDAL_2_SWITCH_MIDI_STRINGS;
            default:
                return Parameter.ERROR;
        }
    }

    /**
     * Takes the pedal number minus one, but only for 0, 1, 3, 5 and 7, which give pedals 1, 2, 4,
     * 6 and 8. The even numbers 2, 4 and 6 and everything outside 0 to 7 return ERROR. The
     * returned block is not the input: 0x05 gives CONTROL_PEDAL_6 in block 3 at 0x13013000.
     */
    public static Parameter controlPedal( int controlPedalNumber ) {
        switch ( controlPedalNumber ) {
            case 0x00:
                return Parameter.CONTROL_PEDAL_1;
            case 0x01:
                return Parameter.CONTROL_PEDAL_2;
            // 0x03 gives pedal 4 in block 2 at 0x13012000.
            case 0x03:
                return Parameter.CONTROL_PEDAL_4;
            case 0x05:
                return Parameter.CONTROL_PEDAL_6;
            case 0x07:
                return Parameter.CONTROL_PEDAL_8;
            // Reached by 2, 4, 6, negatives, and 8 or more.
            default:
                return Parameter.ERROR;
        }
    }

    /**
     * Follows the same number rule as controlPedal and returns the count 0x200 into the pedal's
     * block. For example, 0x07 gives pedal 8's count at 0x13014200.
     */
    public static Parameter controlPedalMidiStringCount( int controlPedalNumber ) {
        switch ( controlPedalNumber ) {
            case 0x00:
                return Parameter.NUMBER_OF_CONTROL_PEDAL_1_MIDI_STRINGS;
            case 0x01:
                return Parameter.NUMBER_OF_CONTROL_PEDAL_2_MIDI_STRINGS;
            case 0x03:
                return Parameter.NUMBER_OF_CONTROL_PEDAL_4_MIDI_STRINGS;
            case 0x05:
                return Parameter.NUMBER_OF_CONTROL_PEDAL_6_MIDI_STRINGS;
            case 0x07:
                return Parameter.NUMBER_OF_CONTROL_PEDAL_8_MIDI_STRINGS;
            default:
                return Parameter.ERROR;
        }
    }

    /**
     * Takes a zero-based index from 0 to 0xaa into control pedal 1's run and returns slot i + 1 at
     * 0x13010204 + 8 * i. The enum has no such method for pedals 4, 6 or 8, since those pedals
     * have no slot constants.
     */
    public static Parameter controlPedal1MidiString( int midiStringNumber ) {
        switch ( midiStringNumber ) {
            // Index 0 gives slot 1 at 0x13010204.
            case 0x00:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_1;
            case 0x01:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_2;
            case 0x02:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_3;
            case 0x03:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_4;
            case 0x04:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_5;
            case 0x05:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_6;
            case 0x06:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_7;
            case 0x07:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_8;
            case 0x08:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_9;
            case 0x09:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_10;
            case 0x0a:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_11;
            case 0x0b:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_12;
            case 0x0c:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_13;
            case 0x0d:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_14;
            case 0x0e:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_15;
            case 0x0f:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_16;
            case 0x10:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_17;
            case 0x11:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_18;
            case 0x12:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_19;
            case 0x13:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_20;
            case 0x14:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_21;
            case 0x15:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_22;
            case 0x16:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_23;
            case 0x17:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_24;
            case 0x18:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_25;
            case 0x19:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_26;
            case 0x1a:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_27;
            case 0x1b:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_28;
            case 0x1c:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_29;
            case 0x1d:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_30;
            case 0x1e:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_31;
            case 0x1f:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_32;
            // 0x20 = 32 gives slot 33 at 0x13010304.
            case 0x20:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_33;
            case 0x21:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_34;
            case 0x22:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_35;
            case 0x23:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_36;
            case 0x24:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_37;
            case 0x25:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_38;
            case 0x26:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_39;
            case 0x27:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_40;
            case 0x28:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_41;
            case 0x29:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_42;
            case 0x2a:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_43;
            case 0x2b:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_44;
            case 0x2c:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_45;
            case 0x2d:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_46;
            case 0x2e:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_47;
            case 0x2f:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_48;
            case 0x30:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_49;
            case 0x31:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_50;
            case 0x32:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_51;
            case 0x33:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_52;
            case 0x34:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_53;
            case 0x35:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_54;
            case 0x36:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_55;
            case 0x37:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_56;
            case 0x38:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_57;
            case 0x39:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_58;
            case 0x3a:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_59;
            case 0x3b:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_60;
            case 0x3c:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_61;
            case 0x3d:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_62;
            case 0x3e:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_63;
            case 0x3f:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_64;
            // 0x40 = 64 gives slot 65 at 0x13010404.
            case 0x40:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_65;
            case 0x41:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_66;
            case 0x42:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_67;
            case 0x43:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_68;
            case 0x44:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_69;
            case 0x45:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_70;
            case 0x46:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_71;
            case 0x47:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_72;
            case 0x48:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_73;
            case 0x49:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_74;
            case 0x4a:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_75;
            case 0x4b:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_76;
            case 0x4c:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_77;
            case 0x4d:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_78;
            case 0x4e:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_79;
            case 0x4f:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_80;
            case 0x50:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_81;
            case 0x51:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_82;
            case 0x52:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_83;
            case 0x53:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_84;
            case 0x54:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_85;
            case 0x55:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_86;
            case 0x56:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_87;
            case 0x57:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_88;
            case 0x58:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_89;
            case 0x59:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_90;
            case 0x5a:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_91;
            case 0x5b:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_92;
            case 0x5c:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_93;
            case 0x5d:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_94;
            case 0x5e:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_95;
            case 0x5f:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_96;
            // 0x60 = 96 gives slot 97 at 0x13010504.
            case 0x60:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_97;
            case 0x61:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_98;
            case 0x62:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_99;
            case 0x63:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_100;
            case 0x64:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_101;
            case 0x65:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_102;
            case 0x66:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_103;
            case 0x67:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_104;
            case 0x68:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_105;
            case 0x69:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_106;
            case 0x6a:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_107;
            case 0x6b:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_108;
            case 0x6c:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_109;
            case 0x6d:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_110;
            case 0x6e:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_111;
            case 0x6f:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_112;
            case 0x70:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_113;
            case 0x71:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_114;
            case 0x72:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_115;
            case 0x73:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_116;
            case 0x74:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_117;
            case 0x75:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_118;
            case 0x76:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_119;
            case 0x77:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_120;
            case 0x78:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_121;
            case 0x79:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_122;
            case 0x7a:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_123;
            case 0x7b:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_124;
            case 0x7c:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_125;
            case 0x7d:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_126;
            case 0x7e:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_127;
            case 0x7f:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_128;
            // 0x80 = 128 gives slot 129 at 0x13010604.
            case 0x80:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_129;
            case 0x81:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_130;
            case 0x82:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_131;
            case 0x83:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_132;
            case 0x84:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_133;
            case 0x85:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_134;
            case 0x86:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_135;
            case 0x87:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_136;
            case 0x88:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_137;
            case 0x89:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_138;
            case 0x8a:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_139;
            case 0x8b:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_140;
            case 0x8c:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_141;
            case 0x8d:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_142;
            case 0x8e:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_143;
            case 0x8f:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_144;
            case 0x90:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_145;
            case 0x91:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_146;
            case 0x92:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_147;
            case 0x93:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_148;
            case 0x94:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_149;
            case 0x95:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_150;
            case 0x96:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_151;
            case 0x97:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_152;
            case 0x98:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_153;
            case 0x99:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_154;
            case 0x9a:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_155;
            case 0x9b:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_156;
            case 0x9c:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_157;
            case 0x9d:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_158;
            case 0x9e:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_159;
            case 0x9f:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_160;
            // 0xa0 = 160 gives slot 161 at 0x13010704.
            case 0xa0:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_161;
            case 0xa1:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_162;
            case 0xa2:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_163;
            case 0xa3:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_164;
            case 0xa4:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_165;
            case 0xa5:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_166;
            case 0xa6:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_167;
            case 0xa7:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_168;
            case 0xa8:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_169;
            case 0xa9:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_170;
            // 0xaa = 170 is the last accepted index, giving slot 171 at 0x13010754.
            case 0xaa:
                return Parameter.CONTROL_PEDAL_1_MIDI_STRING_171;
            // Reached by negatives and by 0xab and above.
            default:
                return Parameter.ERROR;
        }
    }

    /**
     * Uses the same indexing as controlPedal1MidiString, on control pedal 2's run: slot i + 1 is
     * at 0x13011204 + 8 * i. Each result is therefore 0x1000 above the one controlPedal1MidiString
     * gives for the same index.
     */
    public static Parameter controlPedal2MidiString( int midiStringNumber ) {
        switch ( midiStringNumber ) {
            // Index 0 gives slot 1 at 0x13011204.
            case 0x00:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_1;
            case 0x01:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_2;
            case 0x02:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_3;
            case 0x03:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_4;
            case 0x04:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_5;
            case 0x05:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_6;
            case 0x06:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_7;
            case 0x07:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_8;
            case 0x08:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_9;
            case 0x09:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_10;
            case 0x0a:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_11;
            case 0x0b:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_12;
            case 0x0c:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_13;
            case 0x0d:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_14;
            case 0x0e:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_15;
            case 0x0f:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_16;
            case 0x10:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_17;
            case 0x11:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_18;
            case 0x12:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_19;
            case 0x13:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_20;
            case 0x14:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_21;
            case 0x15:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_22;
            case 0x16:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_23;
            case 0x17:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_24;
            case 0x18:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_25;
            case 0x19:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_26;
            case 0x1a:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_27;
            case 0x1b:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_28;
            case 0x1c:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_29;
            case 0x1d:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_30;
            case 0x1e:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_31;
            case 0x1f:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_32;
            // 0x20 = 32 gives slot 33 at 0x13011304.
            case 0x20:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_33;
            case 0x21:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_34;
            case 0x22:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_35;
            case 0x23:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_36;
            case 0x24:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_37;
            case 0x25:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_38;
            case 0x26:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_39;
            case 0x27:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_40;
            case 0x28:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_41;
            case 0x29:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_42;
            case 0x2a:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_43;
            case 0x2b:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_44;
            case 0x2c:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_45;
            case 0x2d:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_46;
            case 0x2e:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_47;
            case 0x2f:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_48;
            case 0x30:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_49;
            case 0x31:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_50;
            case 0x32:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_51;
            case 0x33:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_52;
            case 0x34:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_53;
            case 0x35:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_54;
            case 0x36:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_55;
            case 0x37:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_56;
            case 0x38:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_57;
            case 0x39:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_58;
            case 0x3a:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_59;
            case 0x3b:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_60;
            case 0x3c:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_61;
            case 0x3d:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_62;
            case 0x3e:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_63;
            case 0x3f:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_64;
            // 0x40 = 64 gives slot 65 at 0x13011404.
            case 0x40:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_65;
            case 0x41:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_66;
            case 0x42:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_67;
            case 0x43:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_68;
            case 0x44:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_69;
            case 0x45:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_70;
            case 0x46:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_71;
            case 0x47:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_72;
            case 0x48:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_73;
            case 0x49:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_74;
            case 0x4a:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_75;
            case 0x4b:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_76;
            case 0x4c:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_77;
            case 0x4d:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_78;
            case 0x4e:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_79;
            case 0x4f:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_80;
            case 0x50:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_81;
            case 0x51:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_82;
            case 0x52:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_83;
            case 0x53:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_84;
            case 0x54:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_85;
            case 0x55:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_86;
            case 0x56:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_87;
            case 0x57:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_88;
            case 0x58:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_89;
            case 0x59:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_90;
            case 0x5a:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_91;
            case 0x5b:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_92;
            case 0x5c:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_93;
            case 0x5d:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_94;
            case 0x5e:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_95;
            case 0x5f:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_96;
            // 0x60 = 96 gives slot 97 at 0x13011504.
            case 0x60:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_97;
            case 0x61:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_98;
            case 0x62:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_99;
            case 0x63:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_100;
            case 0x64:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_101;
            case 0x65:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_102;
            case 0x66:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_103;
            case 0x67:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_104;
            case 0x68:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_105;
            case 0x69:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_106;
            case 0x6a:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_107;
            case 0x6b:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_108;
            case 0x6c:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_109;
            case 0x6d:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_110;
            case 0x6e:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_111;
            case 0x6f:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_112;
            case 0x70:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_113;
            case 0x71:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_114;
            case 0x72:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_115;
            case 0x73:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_116;
            case 0x74:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_117;
            case 0x75:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_118;
            case 0x76:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_119;
            case 0x77:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_120;
            case 0x78:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_121;
            case 0x79:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_122;
            case 0x7a:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_123;
            case 0x7b:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_124;
            case 0x7c:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_125;
            case 0x7d:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_126;
            case 0x7e:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_127;
            case 0x7f:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_128;
            // 0x80 = 128 gives slot 129 at 0x13011604.
            case 0x80:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_129;
            case 0x81:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_130;
            case 0x82:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_131;
            case 0x83:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_132;
            case 0x84:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_133;
            case 0x85:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_134;
            case 0x86:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_135;
            case 0x87:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_136;
            case 0x88:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_137;
            case 0x89:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_138;
            case 0x8a:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_139;
            case 0x8b:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_140;
            case 0x8c:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_141;
            case 0x8d:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_142;
            case 0x8e:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_143;
            case 0x8f:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_144;
            case 0x90:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_145;
            case 0x91:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_146;
            case 0x92:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_147;
            case 0x93:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_148;
            case 0x94:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_149;
            case 0x95:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_150;
            case 0x96:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_151;
            case 0x97:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_152;
            case 0x98:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_153;
            case 0x99:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_154;
            case 0x9a:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_155;
            case 0x9b:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_156;
            case 0x9c:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_157;
            case 0x9d:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_158;
            case 0x9e:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_159;
            case 0x9f:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_160;
            // 0xa0 = 160 gives slot 161 at 0x13011704.
            case 0xa0:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_161;
            case 0xa1:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_162;
            case 0xa2:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_163;
            case 0xa3:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_164;
            case 0xa4:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_165;
            case 0xa5:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_166;
            case 0xa6:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_167;
            case 0xa7:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_168;
            case 0xa8:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_169;
            case 0xa9:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_170;
            // 0xaa = 170 gives the last slot, 171, at 0x13011754.
            case 0xaa:
                return Parameter.CONTROL_PEDAL_2_MIDI_STRING_171;
            // Reached by negatives and by 0xab and above.
            default:
                return Parameter.ERROR;
        }
    }

    /**
     * Returns the first slot of the string run that holds this slot: PATCH_MIDI_STRING_1,
     * CONTROL_PEDAL_1_MIDI_STRING_1 or CONTROL_PEDAL_2_MIDI_STRING_1. Slot n of a run sits at its
     * first slot's address + 8 * (n - 1), up to slot 171. Any other parameter is returned as it is.
     */
    public static Parameter firstMidiString( Parameter parameter ) {
        // Each row pairs the first and last slot of one run. The rows need not be in address
        // order, because the three ranges do not overlap: 0x13000204 to 0x13000754, 0x13010204 to
        // 0x13010754, and 0x13011204 to 0x13011754.
        Parameter[][] runs = { { PATCH_MIDI_STRING_1, PATCH_MIDI_STRING_171 },
            { CONTROL_PEDAL_1_MIDI_STRING_1, CONTROL_PEDAL_1_MIDI_STRING_171 },
            { CONTROL_PEDAL_2_MIDI_STRING_1, CONTROL_PEDAL_2_MIDI_STRING_171 } };
        // Tries each run in turn and returns on the first hit. Because the ranges are disjoint, a
        // parameter can match at most one run.
        for ( Parameter[] run : runs ) {
            // This is the distance from the run's first address. Values lie between -1 and
            // 0x13011754, so the subtraction cannot overflow an int, and ERROR gives a negative
            // offset for every run. A null parameter throws NullPointerException here.
            int offset = parameter.value - run[0].value;
            // offset >= 0 rules out anything below the run, and because it is tested first the
            // remainder is taken only of a non-negative number. The upper bound rules out anything
            // past slot 171. offset % 8 == 0 rejects an in-range address that is not on a slot.
            // For PATCH_MIDI_STRING_17: 0x13000284 - 0x13000204 = 0x80 = 128, and 128 % 8 = 0, so
            // it matches. CONTROL_PEDAL_1_MIDI_STRING_1 fails the first run's bound (0x13010204 >
            // 0x13000754) and matches the second run with offset 0.
            if ( offset >= 0 && parameter.value <= run[1].value && offset % 8 == 0 ) {
                // Only the first slot is returned, not the slot number. That number would be
                // offset / 8 + 1; for example, 128 / 8 + 1 = 17.
                return run[0];
            }
        }
        // Reached by every parameter outside the three runs, such as PATCH_NAME, a count, a pedal
        // or ERROR, which come back unchanged. The result is therefore ERROR only when ERROR was
        // passed in.
        return parameter;
    }
}
