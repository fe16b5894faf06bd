/*
 * Holds one immutable record of ten string fields and the staged builder that creates it.
 * `builder()` returns the builder typed as its first step, so the compiler forces token,
 * updatedAt, createdAt, createdDate, username and typename to be set in that order. Only after
 * those can id, modifiedDate, profilePicture and packageId be set, or build be called.
 * `copyOfBuilder` seeds a `CopyOfBuilder` with the current values so callers can change fields in
 * any order and build a new instance, while `justId` makes an instance carrying only an id.
 * equals, hashCode and toString all cover the same ten fields.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import com.amplifyframework.core.model.AuthStrategy;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelOperation;
import com.amplifyframework.core.model.annotations.AuthRule;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;

import java.util.Objects;
import java.util.UUID;

import static com.amplifyframework.core.model.query.predicate.QueryField.field;

/** This is an auto generated class representing the Todo type in your schema. */
@ModelConfig(pluralName = "Todos", authRules = {
  @AuthRule(allow = AuthStrategy.PUBLIC, operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
public final class Todo implements Model {
  // Each constant pairs the model name with a field name spelled exactly as in the schema,
  // capitals included, for use in query predicates; a mismatched string would refer to a field the
  // model does not have.
  public static final QueryField ID = field("Todo", "id");
  public static final QueryField TOKEN = field("Todo", "Token");
  public static final QueryField MODIFIED_DATE = field("Todo", "ModifiedDate");
  public static final QueryField UPDATED_AT = field("Todo", "updatedAt");
  public static final QueryField PROFILE_PICTURE = field("Todo", "ProfilePicture");
  public static final QueryField CREATED_AT = field("Todo", "createdAt");
  public static final QueryField CREATED_DATE = field("Todo", "CreatedDate");
  public static final QueryField USERNAME = field("Todo", "Username");
  public static final QueryField TYPENAME = field("Todo", "typename");
  public static final QueryField PACKAGE_ID = field("Todo", "packageID");
  // The `isRequired` flags line up with the builder: id is filled by build when absent, the six
  // staged fields reject null, and the three fields without the flag have setters that accept
  // null.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="String", isRequired = true) String Token;
  private final @ModelField(targetType="String") String ModifiedDate;
  private final @ModelField(targetType="String", isRequired = true) String updatedAt;
  private final @ModelField(targetType="String") String ProfilePicture;
  private final @ModelField(targetType="String", isRequired = true) String createdAt;
  private final @ModelField(targetType="String", isRequired = true) String CreatedDate;
  private final @ModelField(targetType="String", isRequired = true) String Username;
  private final @ModelField(targetType="String", isRequired = true) String typename;
  private final @ModelField(targetType="String") String packageID;
  public String getId() {
      return id;
  }
  
  public String getToken() {
      return Token;
  }
  
  public String getModifiedDate() {
      return ModifiedDate;
  }
  
  public String getUpdatedAt() {
      return updatedAt;
  }
  
  public String getProfilePicture() {
      return ProfilePicture;
  }
  
  public String getCreatedAt() {
      return createdAt;
  }
  
  public String getCreatedDate() {
      return CreatedDate;
  }
  
  public String getUsername() {
      return Username;
  }
  
  public String getTypename() {
      return typename;
  }
  
  public String getPackageId() {
      return packageID;
  }
  
  // Private, and it performs no checks, so instances come only from `Builder.build` or `justId`;
  // those paths decide which fields can be null.
  private Todo(String id, String Token, String ModifiedDate, String updatedAt, String ProfilePicture, String createdAt, String CreatedDate, String Username, String typename, String packageID) {
    this.id = id;
    this.Token = Token;
    this.ModifiedDate = ModifiedDate;
    this.updatedAt = updatedAt;
    this.ProfilePicture = ProfilePicture;
    this.createdAt = createdAt;
    this.CreatedDate = CreatedDate;
    this.Username = Username;
    this.typename = typename;
    this.packageID = packageID;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      Todo todo = (Todo) obj;
      return ObjectsCompat.equals(getId(), todo.getId()) &&
              ObjectsCompat.equals(getToken(), todo.getToken()) &&
              ObjectsCompat.equals(getModifiedDate(), todo.getModifiedDate()) &&
              ObjectsCompat.equals(getUpdatedAt(), todo.getUpdatedAt()) &&
              ObjectsCompat.equals(getProfilePicture(), todo.getProfilePicture()) &&
              ObjectsCompat.equals(getCreatedAt(), todo.getCreatedAt()) &&
              ObjectsCompat.equals(getCreatedDate(), todo.getCreatedDate()) &&
              ObjectsCompat.equals(getUsername(), todo.getUsername()) &&
              ObjectsCompat.equals(getTypename(), todo.getTypename()) &&
              ObjectsCompat.equals(getPackageId(), todo.getPackageId());
      }
  }
  
  // Hashes the concatenated field strings, with null appended as the text "null", so equal objects
  // always give equal hashes. Different splits such as "ab"+"c" and "a"+"bc" can share a hash,
  // which equals still tells apart.
  @Override
   public int hashCode() {
    return new StringBuilder()
      .append(getId())
      .append(getToken())
      .append(getModifiedDate())
      .append(getUpdatedAt())
      .append(getProfilePicture())
      .append(getCreatedAt())
      .append(getCreatedDate())
      .append(getUsername())
      .append(getTypename())
      .append(getPackageId())
      .toString()
      .hashCode();
  }
  
  // `String.valueOf` prints a missing field as "null" instead of throwing, so toString works on a
  // `justId` instance.
  @Override
   public String toString() {
    return new StringBuilder()
      .append("Todo {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("Token=" + String.valueOf(getToken()) + ", ")
      .append("ModifiedDate=" + String.valueOf(getModifiedDate()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()) + ", ")
      .append("ProfilePicture=" + String.valueOf(getProfilePicture()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("CreatedDate=" + String.valueOf(getCreatedDate()) + ", ")
      .append("Username=" + String.valueOf(getUsername()) + ", ")
      .append("typename=" + String.valueOf(getTypename()) + ", ")
      .append("packageID=" + String.valueOf(getPackageId()))
      .append("}")
      .toString();
  }
  
  // The return type exposes only the token step, so no other setter or build is reachable until
  // the staged chain has been followed.
  public static TokenStep builder() {
      return new Builder();
  }
  
  /**
   * Returns an instance of the object with only its ID populated.
   * @param id the id of the existing item this instance will represent
   * @return an instance of this model with only ID populated
   */
  public static Todo justId(String id) {
    // Passes null for every field except id, bypassing the builder's non-null checks; the result
    // is a reference to an existing item, not a complete record.
    return new Todo(
      id,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null
    );
  }
  
  // Replays every stored value through the builder's setters, so the six required fields must be
  // non-null here. Calling this on an instance from `justId` throws `NullPointerException` at the
  // token step.
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      Token,
      ModifiedDate,
      updatedAt,
      ProfilePicture,
      createdAt,
      CreatedDate,
      Username,
      typename,
      packageID);
  }
  // Each step interface declares one setter whose return type is the next step, which is how the
  // call order is enforced.
  public interface TokenStep {
    UpdatedAtStep token(String token);
  }
  

  public interface UpdatedAtStep {
    CreatedAtStep updatedAt(String updatedAt);
  }
  

  public interface CreatedAtStep {
    CreatedDateStep createdAt(String createdAt);
  }
  

  public interface CreatedDateStep {
    UsernameStep createdDate(String createdDate);
  }
  

  public interface UsernameStep {
    TypenameStep username(String username);
  }
  

  public interface TypenameStep {
    BuildStep typename(String typename);
  }
  

  // The final stage, where the optional setters return `BuildStep` itself, so they may be called
  // in any order and repeatedly, the last value winning.
  public interface BuildStep {
    Todo build();
    BuildStep id(String id);
    BuildStep modifiedDate(String modifiedDate);
    BuildStep profilePicture(String profilePicture);
    BuildStep packageId(String packageId);
  }
  

  public static class Builder implements TokenStep, UpdatedAtStep, CreatedAtStep, CreatedDateStep, UsernameStep, TypenameStep, BuildStep {
    private String id;
    private String Token;
    private String ModifiedDate;
    private String updatedAt;
    private String ProfilePicture;
    private String createdAt;
    private String CreatedDate;
    private String Username;
    private String typename;
    private String packageID;
    @Override
     public Todo build() {
        // An unset id is replaced by a random UUID on each build, so calling build twice on a
        // builder without an id yields two records with different ids.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new Todo(
          id,
          Token,
          ModifiedDate,
          updatedAt,
          ProfilePicture,
          createdAt,
          CreatedDate,
          Username,
          typename,
          packageID);
    }
    
    @Override
     public UpdatedAtStep token(String token) {
        // Throws `NullPointerException` before assigning, so a rejected call leaves the previous
        // value in place.
        Objects.requireNonNull(token);
        this.Token = token;
        return this;
    }
    
    @Override
     public CreatedAtStep updatedAt(String updatedAt) {
        Objects.requireNonNull(updatedAt);
        this.updatedAt = updatedAt;
        return this;
    }
    
    @Override
     public CreatedDateStep createdAt(String createdAt) {
        Objects.requireNonNull(createdAt);
        this.createdAt = createdAt;
        return this;
    }
    
    @Override
     public UsernameStep createdDate(String createdDate) {
        Objects.requireNonNull(createdDate);
        this.CreatedDate = createdDate;
        return this;
    }
    
    @Override
     public TypenameStep username(String username) {
        Objects.requireNonNull(username);
        this.Username = username;
        return this;
    }
    
    @Override
     public BuildStep typename(String typename) {
        Objects.requireNonNull(typename);
        this.typename = typename;
        return this;
    }
    
    /**
     * No null check, so passing null clears a value set earlier in the chain.
     */
    @Override
     public BuildStep modifiedDate(String modifiedDate) {
        this.ModifiedDate = modifiedDate;
        return this;
    }
    
    @Override
     public BuildStep profilePicture(String profilePicture) {
        this.ProfilePicture = profilePicture;
        return this;
    }
    
    @Override
     public BuildStep packageId(String packageId) {
        this.packageID = packageId;
        return this;
    }
    
    /** 
     * @param id id
     * @return Current Builder instance, for fluent method chaining
     */
    public BuildStep id(String id) {
        this.id = id;
        return this;
    }
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, String token, String modifiedDate, String updatedAt, String profilePicture, String createdAt, String createdDate, String username, String typename, String packageId) {
      // The id is set apart from the chain because the chain's first call returns `UpdatedAtStep`,
      // and id is only reachable at `BuildStep`.
      super.id(id);
      // The staged fields must be replayed in the same order the step interfaces impose, and the
      // optional ones come last because only `BuildStep` offers them.
      super.token(token)
        .updatedAt(updatedAt)
        .createdAt(createdAt)
        .createdDate(createdDate)
        .username(username)
        .typename(typename)
        .modifiedDate(modifiedDate)
        .profilePicture(profilePicture)
        .packageId(packageId);
    }
    
    /**
     * Each override narrows the return type to `CopyOfBuilder`, so a copy can change any single
     * field without walking the stages. The cast holds because the parent setter returns this.
     */
    @Override
     public CopyOfBuilder token(String token) {
      // Still passes through the parent's `requireNonNull`, so a copy cannot set a required field
      // to null.
      return (CopyOfBuilder) super.token(token);
    }
    
    @Override
     public CopyOfBuilder updatedAt(String updatedAt) {
      return (CopyOfBuilder) super.updatedAt(updatedAt);
    }
    
    @Override
     public CopyOfBuilder createdAt(String createdAt) {
      return (CopyOfBuilder) super.createdAt(createdAt);
    }
    
    @Override
     public CopyOfBuilder createdDate(String createdDate) {
      return (CopyOfBuilder) super.createdDate(createdDate);
    }
    
    @Override
     public CopyOfBuilder username(String username) {
      return (CopyOfBuilder) super.username(username);
    }
    
    @Override
     public CopyOfBuilder typename(String typename) {
      return (CopyOfBuilder) super.typename(typename);
    }
    
    /**
     * Like the parent setter, it accepts null, clearing the copied value.
     */
    @Override
     public CopyOfBuilder modifiedDate(String modifiedDate) {
      return (CopyOfBuilder) super.modifiedDate(modifiedDate);
    }
    
    @Override
     public CopyOfBuilder profilePicture(String profilePicture) {
      return (CopyOfBuilder) super.profilePicture(profilePicture);
    }
    
    @Override
     public CopyOfBuilder packageId(String packageId) {
      // As in the other overrides, the builder's state is changed in place, so the same copy
      // builder reflects every earlier setter call when build runs.
      return (CopyOfBuilder) super.packageId(packageId);
    }
  }
  
}
