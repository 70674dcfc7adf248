/*
 * Holds six untyped captured values and a case selector, and on invoke renders one of two Compose
 * contents, casting the captured values to the types that case needs. Case 0 builds a column with
 * a header row of title and message, a spacer, and a weighted list whose item builder is cached in
 * the composer. Any other selector picks a scanner screen from the current scan state and the
 * active flag. In both cases, when composer.O returns false, composer.R is called instead of
 * emitting nodes. Each case returns dp5.a.
 */
package unnamed;

import android.content.Context;

import androidx.camera.view.PreviewView;

import com.velveza.libraryasustorqrscanner.QrScannerViewModel;
import com.velveza.libraryasustorqrscanner.ui.presentation.ScannerScreens;

import java.util.List;

public final class ContentLambda implements ThreeArgFunction {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * 0 selects the sheet content; every other value selects the scanner content.
     */
    public final int switching_field;

    /**
     * Argument order must match the casts in invoke for the chosen case, or invoke throws
     * ClassCastException.
     */
    public ContentLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int i) {
        this.switching_field = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.switching_field) {
            case 0: {
                // Bottom sheet body: title and message above the item list
                List items = (List) this.first;
                SingleArgFunction itemCallback = (SingleArgFunction) this.second;
                Supplier callback = (Supplier) this.third;
                SheetStyles sheetStyles = (SheetStyles) this.fourth;
                String title = (String) this.fifth;
                String message = (String) this.sixth;
                qp0 composer = (qp0) obj2;
                // In this case obj is unused, obj2 is the composer and obj3 the change flags.
                int flags = (Integer) obj3;
                // The second argument is false only when flags & 17 equals 16. For example, flags
                // 16 gives false, while flags 0, 1 or 17 gives true.
                if (composer.O(flags & 1, (flags & 17) != 16)) {
                    // The 16 is reused for the column modifier, the row modifier and the spacer
                    // under the header.
                    float padding = 16;
                    q83 fillWidth = pl6.b;
                    q83 columnModifier = wi6.i(fillWidth, 0.0F, padding, 0.0F, 13);
                    DateTimeFormats arrangement = co.c;
                    HorizontalBias horizontalBias = MediaSourceHelper.VERTICAL_START;
                    am0 columnPolicy = yl0.a(arrangement, horizontalBias, composer, 0);
                    // Each node below follows the same sequence: read the key hash and locals,
                    // build the modifier, call a0, then call k(constructor) when composer.S is set
                    // or k0 otherwise, and emit the policy, locals, key and modifier in that
                    // order.
                    int keyHash = Long.hashCode(composer.T);
                    qw3 locals = composer.l();
                    q83 materialized = androidx.compose.ui.b.b(composer, columnModifier);
                    Supplier constructor = androidx.compose.ui.node.d.b;
                    // Three a0 sequences (column, row, inner column) pair with three p(true)
                    // calls. The two after the message close the inner column and the row, and the
                    // one after the list closes the column.
                    composer.a0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.k0();
                    }
                    ViewUtils.emitIfChanged(composer, androidx.compose.ui.node.d.f, columnPolicy);
                    ViewUtils.emitIfChanged(composer, androidx.compose.ui.node.d.e, locals);
                    // keyHash is only rewritten when composer.S is set or qe2.a(composer.L(),
                    // keyHash) is false.
                    if (composer.S || !qe2.a(composer.L(), keyHash)) {
                        ViewModelProviderHelper.updateNode(keyHash, composer, keyHash, androidx.compose.ui.node.d.g);
                    }
                    ViewUtils.emitIfChanged(composer, androidx.compose.ui.node.d.d, materialized);
                    q83 rowModifier = wi6.g(n83.c, padding, 0.0F, 2);
                    bm4 rowPolicy = am4.a(co.f, MediaSourceHelper.VERTICAL_CENTER, composer, 54);
                    int rowKeyHash = Long.hashCode(composer.T);
                    qw3 rowLocals = composer.l();
                    q83 rowMaterialized = androidx.compose.ui.b.b(composer, rowModifier);
                    composer.a0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.k0();
                    }
                    ViewUtils.emitIfChanged(composer, androidx.compose.ui.node.d.f, rowPolicy);
                    ViewUtils.emitIfChanged(composer, androidx.compose.ui.node.d.e, rowLocals);
                    if (composer.S || !qe2.a(composer.L(), rowKeyHash)) {
                        ViewModelProviderHelper.updateNode(rowKeyHash, composer, rowKeyHash, androidx.compose.ui.node.d.g);
                    }
                    ViewUtils.emitIfChanged(composer, androidx.compose.ui.node.d.d, rowMaterialized);
                    // weight is the constant 1.0, so this check and the one before the list never
                    // call gb2.a.
                    double weight = 1.0F;
                    if (!(weight > 0.0)) {
                        gb2.a("invalid weight; must be greater than zero");
                    }
                    q83 textModifier = pl6.a.s(new WeightSpec(1.0F, true));
                    am0 textPolicy = yl0.a(arrangement, horizontalBias, composer, 0);
                    int textKeyHash = Long.hashCode(composer.T);
                    qw3 textLocals = composer.l();
                    q83 textMaterialized = androidx.compose.ui.b.b(composer, textModifier);
                    composer.a0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.k0();
                    }
                    ViewUtils.emitIfChanged(composer, androidx.compose.ui.node.d.f, textPolicy);
                    ViewUtils.emitIfChanged(composer, androidx.compose.ui.node.d.e, textLocals);
                    if (composer.S || !qe2.a(composer.L(), textKeyHash)) {
                        ViewModelProviderHelper.updateNode(textKeyHash, composer, textKeyHash, androidx.compose.ui.node.d.g);
                    }
                    ViewUtils.emitIfChanged(composer, androidx.compose.ui.node.d.d, textMaterialized);
                    // The title uses titleStyle with u07.b(17) and the message uses messageStyle
                    // with u07.b(14), with an 8-high spacer from cz6.a between them.
                    fg5.b(title, null, sheetStyles.titleStyle, u07.b(17), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    cz6.a(composer, pl6.c(n83.c, 8));
                    fg5.b(message, null, sheetStyles.messageStyle, u07.b(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    composer.p(true);
                    composer.p(true);
                    cz6.a(composer, pl6.c(n83.c, padding));
                    if (!(weight > 0.0)) {
                        gb2.a("invalid weight; must be greater than zero");
                    }
                    q83 listModifier = fillWidth.s(new WeightSpec(1.0F, true));
                    // The non-short-circuit | runs all three checks on every pass. The adapter is
                    // rebuilt only when one of them reports a change or composer.L() returns
                    // kp0.a; otherwise the cached adapter is reused.
                    boolean changed = composer.h(items) | composer.f(itemCallback) | composer.f(callback);
                    Object cached = composer.L();
                    if (changed || cached == kp0.a) {
                        cached = new LambdaAdapter2(items, itemCallback, callback, 13);
                        composer.h0(cached);
                    }
                    // The cached adapter is passed to u96.e as the list's item builder, with
                    // listModifier giving the list weight 1.
                    u96.e(0, 510, null, null, composer, null, (SingleArgFunction) cached, listModifier, null, null, null, false);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return dp5.a;
            }
            default: {
                // Scanner screen chosen by the current scan state
                PreviewView previewView = (PreviewView) this.first;
                QrScannerViewModel viewModel = (QrScannerViewModel) this.second;
                ScanResultHandler resultHandler = (ScanResultHandler) this.third;
                Context context = (Context) this.fourth;
                ValueSetter uiState = (ValueSetter) this.fifth;
                ValueSetter activeState = (ValueSetter) this.sixth;
                // Here obj carries the padding values used for the screen modifiers, obj2 is the
                // composer and obj3 the flags.
                ComponentKey paddingValues = (ComponentKey) obj;
                qp0 composer = (qp0) obj2;
                int flags = (Integer) obj3;
                // When bits 2 and 4 are both clear, bit 4 is set if composer.f(paddingValues) is
                // true and bit 2 otherwise.
                if ((flags & 6) == 0) {
                    flags |= composer.f(paddingValues) ? 4 : 2;
                }
                // For example, flags 16 with unchanged padding becomes 18, and 18 & 19 equals 18,
                // so the second argument is false. With changed padding it becomes 20, and 20 & 19
                // gives 16, so it is true.
                if (composer.O(flags & 1, (flags & 19) != 18)) {
                    // PreviewScanState and MessageScanState are matched with qe2.a. Any other scan
                    // state falls through to the branch driven by activeState.
                    ScanState scanState = ((UiState) uiState.getValue()).scanState;
                    if (qe2.a(scanState, PreviewScanState.INSTANCE)) {
                        // Each branch wraps its content in W with its own constant key and a
                        // matching p(false). The last branch nests a second W and p(false) pair
                        // inside its own.
                        composer.W(212948673);
                        q83 modifier = bn6.b(paddingValues);
                        // The preview and prompt screens get QrScannerTask with tags 0 and 1, each
                        // cached and rebuilt only when composer.h(viewModel) reports a change.
                        boolean changed = composer.h(viewModel);
                        Object cached = composer.L();
                        if (changed || cached == kp0.a) {
                            cached = new QrScannerTask(viewModel, 0);
                            composer.h0(cached);
                        }
                        ScannerScreens.PreviewScreen(modifier, previewView, (Supplier) cached, null, composer, 0);
                        composer.p(false);
                    } else if (qe2.a(scanState, MessageScanState.INSTANCE)) {
                        composer.W(213317852);
                        // This cached action depends only on resultHandler. MessageScreen gets
                        // true here and false in the inactive branch below.
                        boolean changed = composer.f(resultHandler);
                        Object cached = composer.L();
                        if (changed || cached == kp0.a) {
                            cached = new TaskDispatcher3(29, resultHandler);
                            composer.h0(cached);
                        }
                        ScannerScreens.MessageScreen(true, null, (Supplier) cached, composer, 54);
                        composer.p(false);
                    } else {
                        composer.W(213598216);
                        // When active, the prompt screen is shown; otherwise a message screen
                        // whose cached ContextAction depends only on context.
                        if ((Boolean) activeState.getValue()) {
                            composer.W(213619947);
                            q83 modifier = bn6.b(paddingValues);
                            boolean changed = composer.h(viewModel);
                            Object cached = composer.L();
                            if (changed || cached == kp0.a) {
                                cached = new QrScannerTask(viewModel, 1);
                                composer.h0(cached);
                            }
                            // q27.c receives the cached Supplier and the composer, and its result
                            // is what PromptScreen gets.
                            ScannerScreens.PromptScreen(modifier, q27.c((Supplier) cached, composer), null, composer, 0);
                            composer.p(false);
                        } else {
                            composer.W(213981221);
                            boolean changed = composer.h(context);
                            Object cached = composer.L();
                            if (changed || cached == kp0.a) {
                                cached = new ContextAction(context, 1);
                                composer.h0(cached);
                            }
                            ScannerScreens.MessageScreen(false, null, (Supplier) cached, composer, 54);
                            composer.p(false);
                        }
                        composer.p(false);
                    }
                    ((Boolean) activeState.getValue()).booleanValue();
                } else {
                    composer.R();
                }
                return dp5.a;
            }
        }
    }
}
