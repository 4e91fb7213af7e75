/*
 * Packages one of many small no-argument actions as a Kotlin Function0. The constructor stores a
 * target object and a kind code, and invoke() casts the target to the type that code expects and
 * runs the matching action. Some kinds return a computed value, many return Unit after a side
 * effect, and a few return null on failure. Kind and target must agree, because a mismatched pair
 * fails with a ClassCastException only when invoked. Any code without its own case falls to the
 * default branch, which treats the target as an EntryCollection.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import io.intercom.android.sdk.m5.preview.ui.IntercomPreviewActivity;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionThunk implements Function0 {
   /**
    * Selects the branch taken in invoke(); fixed at construction together with the payload.
    */
   public final byte kind;
   public final Object payload;

   public ActionThunk(Object receiver, byte condition) {
      this.kind = condition;
      this.payload = receiver;
   }

   @Override
    public final Object invoke() {
        Object action = this.payload;
      switch(this.kind) {
         case 0: {
            HelpCenterCollectionsViewModel viewModel = (HelpCenterCollectionsViewModel)action;
            return MessageStyles.buildStyledMessage(null, TeamPresenceState.DEFAULT_STATE, viewModel.appConfig, viewModel.screenName, true);
         }
         case 1: {
            Http2Connection connection = (Http2Connection)action;
            connection.getClass();

            try {
               // A failed ping write closes the connection with PROTOCOL_ERROR, passed twice, and
               // the IOException as cause; Unit is returned either way.
               connection.writer.sendPing(false, 2, 0);
            } catch (IOException e) {
               ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
               connection.close$okhttp(errorCode, errorCode, e);
            }

            return Unit.INSTANCE;
         }
         case 2: {
            SearchController controller = (SearchController)action;
            return new SearchState(controller.searchQuery, controller.scope, new EmptyStateCtaLoader(controller, null));
         }
         case 3: {
            InputConnectionRefs refs = (InputConnectionRefs)action;
            View view = (View)refs.view;
            // Cases 3 and 4 fetch the input method service from the view's context, and a null
            // service throws NullPointerException rather than returning null.
            Object systemService = view.getContext().getSystemService("input_method");
            if (systemService == null) {
               throw new NullPointerException();
            } else {
               return (InputMethodManager)systemService;
            }
         }
         case 4: {
            InputMethodHolder holder = (InputMethodHolder)action;
            Object systemService = ((View)holder.view).getContext().getSystemService("input_method");
            if (systemService == null) {
               throw new NullPointerException();
            } else {
               return (InputMethodManager)systemService;
            }
         }
         case 5: {
            TimeSync timeSync = (TimeSync)action;
            // The clock is read outside the lock, then elapsed time and tick interval are computed
            // under it, so both come from one consistent baseTime and frequency. Example: a
            // frequency of 60 gives an interval of 1000000000 / 60 = 16666666 by integer division;
            // a frequency of 0 throws ArithmeticException.
            long now = ((Number)timeSync.clock.invoke()).longValue();
            LongRef elapsed = new LongRef();
            LongRef interval = new LongRef();
            synchronized(timeSync.lock) {
               elapsed.value = now - timeSync.baseTime;
               interval.value = 1000000000L / timeSync.frequency;
            }

            // The LongRef holders carry the snapshot into the launched coroutine, and the mask 3
            // marks the two null arguments as defaults.
            CoroutineLauncher2.launch$default(timeSync.scope, null, null, new SyncCoroutine(elapsed, interval, timeSync, now, null), 3);
            return Unit.INSTANCE;
         }
         case 6: {
            IntercomPreviewActivity activity = (IntercomPreviewActivity)action;
            int ignored = IntercomPreviewActivity.v;
            // Builds a view-model lookup from the activity's store, a factory and a default
            // factory, then fetches MediaHolder under the default key prefix plus the class's
            // qualified name.
            StoreOwner owner = activity.u();
            StoreFactory storeFactory = new StoreFactory(owner, (byte)2);
            ViewStore viewModelStore = activity.g();
            ViewModelFactory defaultViewModelFactory = ComposeHelpers.factoryFor(activity);
            defaultViewModelFactory.getClass();
            EventLogger viewModelProvider = new EventLogger(viewModelStore, storeFactory, defaultViewModelFactory);
            KClass modelClass = ClassReferences.toKClass(MediaHolder.class);
            String qualifiedName = modelClass.getQualifiedName();
            if (qualifiedName != null) {
               return (MediaHolder)viewModelProvider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            }

            // Classes without a qualified name, which are local or anonymous, reach this error
            // call, and null is returned.
            kd0.p("Local and anonymous classes can not be ViewModels");
            return null;
         }
         case 7:
            return ((wb6)((GridHolder)action).gridLazy.getValue()).cells;
         case 8: {
            InputConnectionHolder holder = (InputConnectionHolder)action;
            return new BaseInputConnection(holder.view, false);
         }
         case 9: {
            ((OnBackAction)action).invoke();
            return Unit.INSTANCE;
         }
         case 10: {
            // Maps the file's first 4 bytes read-write. Parent directories are created first, and
            // the file is grown to at least 4 bytes so the mapping covers real file content. Once
            // the buffer is mapped the file is closed, and the mapping stays usable after the
            // close.
            File file = (File)((ResultHolder2)action).file;
            Throwable error;
            // A failure while opening, sizing, mapping or closing breaks out of this labelled
            // block with the exception in error, which leads to the logged message and a null
            // result.
            mapping: {
               RandomAccessFile randomAccessFile;
               try {
                  File parentFile = file.getParentFile();
                  if (parentFile != null) {
                     parentFile.mkdirs();
                  }
                  randomAccessFile = new RandomAccessFile(file, "rw");
               } catch (Exception e) {
                  error = e;
                  break mapping;
               }

               MappedByteBuffer buffer;
               try {
                  if (randomAccessFile.length() < 4L) {
                     randomAccessFile.setLength(4L);
                  }
                  buffer = randomAccessFile.getChannel().map(FileChannel.MapMode.READ_WRITE, 0L, 4L);
               } catch (Throwable t) {
                  // close the file, keeping the original failure, then report it
                  try {
                     DensityUtils.closeSuppressed(randomAccessFile, t);
                     throw t;
                  } catch (Exception e) {
                     error = e;
                     break mapping;
                  }
               }

               try {
                  randomAccessFile.close();
                  return buffer;
               } catch (Exception e) {
                  error = e;
               }
            }
            AppUtils6.intercomLabel.error("Could not map the DataStore version counter (" + error.getMessage()
                    + "); every read will re-check disk.");
            return null;
         }
         case 11: {
            LayoutState layoutState = (LayoutState)action;
            SizeSource viewportSize = layoutState.viewportSize;
            // Returns leading offset plus viewport size as a float only when the viewport is
            // larger than the content, and null otherwise; for example viewport 500, content 300
            // and leading offset 20 give 520.0.
            if (viewportSize.size() > layoutState.contentSize.size()) {
               ((ImmediatelyOption)layoutState.immediateOption.getValue()).getClass();
               int size = viewportSize.size();
               return (float)(layoutState.getLeadingOffset() + size);
            }

            return null;
         }
         case 12:
            ((ReactiveStateHolder)action).config.apply(Filter2.All);
            return Unit.INSTANCE;
         case 13: {
            ((FullScreenDialog)action).onDismiss.invoke();
            return Unit.INSTANCE;
         }
         case 14: {
            ((TaskRunnable2)action).invoke();
            return Unit.INSTANCE;
         }
         case 15:
            // Cases 15 and 17 both build end-of-input messages, and case 17 wraps the remaining
            // text in single quotes.
            return "Unexpected end of input: yet to parse ".concat(((ParserState)action).describe());
         case 16:
            return ((RecentMatches)action).matches.size();
         case 17: {
            ParseError error = (ParseError)action;
            return TextBuilders.finishWith(new StringBuilder("Unexpected end of input: yet to parse '"), error.remaining, '\'');
         }
         case 18: {
            PolymorphicSerializer serializer = (PolymorphicSerializer)action;
            // The descriptor is open and polymorphic with no declared elements, and it is paired
            // with the serializer's base class.
            SerialDescriptor descriptor = ComposeUtils2.buildStructureDescriptor("kotlinx.serialization.Polymorphic", SerialKinds.OPEN, new SerialDescriptor[0], new DispatchFunction3(serializer, (byte)1));
            KClass baseClass = serializer.baseClass;
            baseClass.getClass();
            return new ContextDescriptor(descriptor, baseClass);
         }
         case 19:
            return PositionState.toSnapshot((PositionState)action);
         case 20:
            return ((MediaState)action).items.size();
         case 21:
            return ((SizeSource)((DragState)action).holder.sizeSource).size();
         case 22:
            return (AnyAnnotation)((AnnotationHolder)action).annotation.getValue();
         case 23:
            SocketCloser.closeSocket((Socket2)action);
            return Unit.INSTANCE;
         case 24:
            ((PingConnection)action).cancel();
            return Unit.INSTANCE;
         case 25: {
            // The offset is converted only when it is neither the unspecified value nor infinite,
            // and null is returned otherwise; the holder's value is read again for each check.
            OffsetSource source = (OffsetSource)action;
            LazyHolder holder = source.holder;
            // 9205357640488583168L is the packed "unspecified" offset
            return ((OffsetValue)holder.getValue()).packedValue != 9205357640488583168L && !OffsetValue.isInfinite(((OffsetValue)holder.getValue()).packedValue)
                    ? source.converter.convert(((OffsetValue)holder.getValue()).packedValue) : null;
         }
         case 26:
            // True for every sheet value except Hidden.
            return ((SheetStateHolder)action).sheetState.currentValue.getValue() == SheetValue.Hidden ? false : true;
         case 27:
            return ((CombinedFlow)action).flow;
         case 28: {
            ViewStateOwner owner = (ViewStateOwner)action;
            // The callback fires only while isReady is false; once ready, invoking only returns
            // Unit.
            if (!(Boolean)owner.isReady.getValue()) {
               owner.callback.invoke();
            }

            return Unit.INSTANCE;
         }
         default:
            // Every kind code not matched above ends up here.
            return ((EntryCollection)action).size();
      }
   }
}
