/*
 * Renders one piece of a LibraryState through a ComposeFunction4 renderer, as a three-argument
 * slot for a library scaffold layout. kind selects the piece: 0 is the name, 1 the version, 2 an
 * author line, 3 the description, and any other value renders each license in turn. Every branch
 * reads scope, composer and an int flags argument, and adjusts flags the same way. It then either
 * calls the renderer or calls R() on the composer instead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class LibrarySlotContent implements ThreeArgFunction {

  /**
   * Library whose fields are read on each invoke call, not at construction.
   */
  public final LibraryState item;

  /**
   * Receives the scope, the chosen value, the composer and flags & 14. Every branch except case 0
   * checks it for null before calling it.
   */
  public final ComposeFunction4 renderer;

  /**
   * Takes the renderer first, while the other constructor takes the item first. Both store the
   * same three values.
   */
  public LibrarySlotContent(
    ComposeFunction4 composeFunction4,
    LibraryState libraryState,
    int kind
  ) {
    this.kind = kind;
    this.renderer = composeFunction4;
    this.item = libraryState;
  }

  @Override
  public final Object invoke(Object o, Object obj, Object obj2) {
    ComposerImpl composerImpl;
    switch (this.kind) {
      case 0: {
        StreamTransformer scope = (StreamTransformer) o;
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        Intrinsics.e(scope, "$this$LibraryScaffoldLayout");
        // When bits 2 and 4 (mask 6) are both clear, one of them is set from f(scope): 4 if it
        // returns true, otherwise 2. Flags that already carry either bit are left unchanged.
        if ((flags & 6) == 0) {
          flags |=
            ((ComposerImpl) composer).f(scope) ? 4 : 2;
        }
        // Mask 19 keeps bits 1, 2 and 16. The renderer is skipped only when exactly bits 16 and 2
        // remain and A() returns true. For example, incoming 16 with f false becomes 18, and 18 &
        // 19 = 18, so A() decides. Incoming 0 becomes 2, which differs from 18, so rendering runs
        // without calling A().
        if (
          (flags & 19) != 18 ||
          !((ComposerImpl) composer).A()
        ) {
          String name = this.item.name;
          this.renderer.invoke(
              scope,
              name,
              composer,
              flags & 14
            );
        } else {
          composerImpl = (ComposerImpl) composer;
          composerImpl.R();
        }
        return Unit.INSTANCE;
      }
      case 1: {
        StreamTransformer scope = (StreamTransformer) o;
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        Intrinsics.e(scope, "$this$LibraryScaffoldLayout");
        if ((flags & 6) == 0) {
          flags |=
            ((ComposerImpl) composer).f(scope) ? 4 : 2;
        }
        if (
          (flags & 19) != 18 ||
          !((ComposerImpl) composer).A()
        ) {
          String version = this.item.version;
          ComposeFunction4 composeFunction4 = this.renderer;
          // The version is optional, so nothing is rendered when it is null.
          if (composeFunction4 != null && version != null) {
            composeFunction4
              .invoke(
                scope,
                version,
                composer,
                flags & 14
              );
          }
        } else {
          composerImpl = (ComposerImpl) composer;
          composerImpl.R();
        }
        return Unit.INSTANCE;
      }
      case 2: {
        StreamTransformer scope = (StreamTransformer) o;
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        Intrinsics.e(scope, "$this$LibraryScaffoldLayout");
        if ((flags & 6) == 0) {
          flags |=
            ((ComposerImpl) composer).f(scope) ? 4 : 2;
        }
        if (
          (flags & 19) != 18 ||
          !((ComposerImpl) composer).A()
        ) {
          LibraryState libraryState = this.item;
          Intrinsics.e(libraryState, "<this>");
          ItemList developers = libraryState.developers;
          // An empty developer list is handled like a missing one: author stays null and the
          // organization fallback below is used.
          if (developers.isEmpty()) {
            developers = null;
          }
          String author = null;
          if (developers != null) {
            ArrayList arrayList = new ArrayList();
            Iterator it = developers.iterator();
            // Developers without a name are dropped. The remaining names go to
            // ListUtils.joinToString with ", " as the separator.
            while (it.hasNext()) {
              String developerName = ((Developer) it.next()).name;
              if (developerName != null) {
                arrayList.add(developerName);
              }
            }
            author = ListUtils.joinToString(arrayList, ", ", null, null, null, 62);
          }
          ComposeFunction4 composeFunction4 = this.renderer;
          // Falls back to the organization when no developer names are listed
          if (author == null) {
            Organization organization = libraryState.organization;
            author = organization != null ? organization.name : "";
          }
          // When there is no organization, author becomes "". That value, like any other author,
          // must pass isBlank before the renderer is called.
          if (
            composeFunction4 != null &&
            !StringSearchUtils.isBlank(author)
          ) {
            composeFunction4
              .invoke(
                scope,
                author,
                composer,
                flags & 14
              );
          }
        } else {
          composerImpl = (ComposerImpl) composer;
          composerImpl.R();
        }
        return Unit.INSTANCE;
      }
      case 3: {
        StreamTransformer scope = (StreamTransformer) o;
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        Intrinsics.e(scope, "$this$LibraryScaffoldLayout");
        if ((flags & 6) == 0) {
          flags |=
            ((ComposerImpl) composer).f(scope) ? 4 : 2;
        }
        if (
          (flags & 19) != 18 ||
          !((ComposerImpl) composer).A()
        ) {
          String description = this.item.description;
          ComposeFunction4 composeFunction4 = this.renderer;
          if (
            composeFunction4 != null && description != null &&
            !StringSearchUtils.isBlank(description)
          ) {
            composeFunction4
              .invoke(
                scope,
                description,
                composer,
                flags & 14
              );
          }
        } else {
          composerImpl = (ComposerImpl) composer;
          composerImpl.R();
        }
        return Unit.INSTANCE;
      }
      default: {
        // Unlike the other branches, this one casts the scope to ScaffoldScope, so kinds outside 0
        // to 3 need that scope type.
        ScaffoldScope scope = (ScaffoldScope) o;
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        Intrinsics.e(scope, "$this$LibraryScaffoldLayout");
        if ((flags & 6) == 0) {
          flags |=
            ((ComposerImpl) composer).f(scope) ? 4 : 2;
        }
        if (
          (flags & 19) != 18 ||
          !((ComposerImpl) composer).A()
        ) {
          ComposeFunction4 composeFunction4 = this.renderer;
          if (composeFunction4 != null) {
            LibraryState libraryState = this.item;
            // Each license gets its own renderer call with the same scope, composer and masked
            // flags.
            if (!libraryState.licenses.isEmpty()) {
              Iterator it = libraryState.licenses.iterator();
              while (it.hasNext()) {
                LicenseInfo licenseInfo =
                  (LicenseInfo) it.next();
                composeFunction4
                  .invoke(
                    scope,
                    licenseInfo,
                    composer,
                    flags & 14
                  );
              }
            }
          }
        } else {
          composerImpl = (ComposerImpl) composer;
          composerImpl.R();
        }
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Any value outside 0 to 3, negatives included, falls through to the license branch.
   */
  public final int kind;

  /**
   * Same as the other constructor, with the first two parameters swapped.
   */
  public LibrarySlotContent(
    LibraryState libraryState,
    ComposeFunction4 composeFunction4,
    int kind
  ) {
    this.kind = kind;
    this.item = libraryState;
    this.renderer = composeFunction4;
  }
}
