/*
 * Binds one Project to the template_project layout, showing its title and description and the
 * task, issue and risk counts from its technical strategy. The constructor maps the inflated views
 * into fields and marks everything dirty. setProject stores the project and sets a dirty bit.
 * executeBindings later reads that project once and pushes text and visibility into the views. A
 * long of dirty flags, guarded by synchronizing on the instance, is the state shared between the
 * setter and the binding pass. The static inflate and bind methods are the entry points that build
 * an instance from the layout or from an existing view.
 */
package com.pribevel.corasproject.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribevel.corasproject.R;
import com.pribevel.corasproject.remote.entity.Project;

public class TemplateProjectBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Pairs the resource ids of views that carry no binding expression with their slots 6 to
        // 15 in the array mapBindings fills; slots 0 to 5 hold the root and the five text views
        // that executeBindings writes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.projectCardView, 6);
        sViewsWithIds.put(R.id.techStrategyLayout, 7);
        sViewsWithIds.put(R.id.tasksContainer, 8);
        sViewsWithIds.put(R.id.tasksCountImage, 9);
        sViewsWithIds.put(R.id.separator1, 10);
        sViewsWithIds.put(R.id.issuesContainer, 11);
        sViewsWithIds.put(R.id.issuesCountImage, 12);
        sViewsWithIds.put(R.id.separator2, 13);
        sViewsWithIds.put(R.id.risksContainer, 14);
        sViewsWithIds.put(R.id.risksCountImage, 15);
    }
    // views
    @NonNull
    public final ConstraintLayout issuesContainer;
    @NonNull
    public final ImageView issuesCountImage;
    @NonNull
    public final TextView issuesCountTxt;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final CardView projectCardView;
    @NonNull
    public final TextView projectDescriptionTxt;
    @NonNull
    public final TextView projectTitleTxt;
    @NonNull
    public final ConstraintLayout risksContainer;
    @NonNull
    public final ImageView risksCountImage;
    @NonNull
    public final TextView risksCountTxt;
    @NonNull
    public final View separator1;
    @NonNull
    public final View separator2;
    @NonNull
    public final ConstraintLayout tasksContainer;
    @NonNull
    public final ImageView tasksCountImage;
    @NonNull
    public final TextView tasksCountTxt;
    @NonNull
    public final ConstraintLayout techStrategyLayout;
    // variables
    @Nullable
    private Project mProject;

    /**
     * Maps the 16 view slots found under root into the final fields, then marks everything dirty
     * so the first pass runs with the current, initially null, project.
     */
    public TemplateProjectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to super is the count of observed fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.issuesContainer = (ConstraintLayout) bindings[11];
        this.issuesCountImage = (ImageView) bindings[12];
        this.issuesCountTxt = (TextView) bindings[4];
        // Tags are reset only on the root and the five bound text views; views located through
        // sViewsWithIds keep theirs.
        this.issuesCountTxt.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.projectCardView = (CardView) bindings[6];
        this.projectDescriptionTxt = (TextView) bindings[2];
        this.projectDescriptionTxt.setTag(null);
        this.projectTitleTxt = (TextView) bindings[1];
        this.projectTitleTxt.setTag(null);
        this.risksContainer = (ConstraintLayout) bindings[14];
        this.risksCountImage = (ImageView) bindings[15];
        this.risksCountTxt = (TextView) bindings[5];
        this.risksCountTxt.setTag(null);
        this.separator1 = (View) bindings[10];
        this.separator2 = (View) bindings[13];
        this.tasksContainer = (ConstraintLayout) bindings[8];
        this.tasksCountImage = (ImageView) bindings[9];
        this.tasksCountTxt = (TextView) bindings[3];
        this.tasksCountTxt.setTag(null);
        this.techStrategyLayout = (ConstraintLayout) bindings[7];
        setRootTag(root);
        // Must come after every field is assigned, because the rebind it requests reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setProject((Project) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProject(@Nullable Project Project) {
        // The field is written outside the lock; the lock only guards the flag update that
        // executeBindings reads back.
        this.mProject = Project;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public Project getProject() {
        return mProject;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setProject arriving during this
        // pass sets 0x1 again and earns another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringTechnicalStrategyRisksCountJavaLangObjectNull = null;
        java.lang.String projectTitle = null;
        java.lang.String javaLangStringTechnicalStrategyTasksCountJavaLangObjectNull = null;
        com.pribevel.corasproject.remote.entity.TechnicalStrategy project_TechnicalStrategy = null;
        java.lang.String javaLangStringTechnicalStrategyIssuesCountJavaLangObjectNull = null;
        boolean projectDescriptionJavaLangObjectNull = false;
        int projectTechnicalStrategyIssuesCount = 0;
        int projectTechnicalStrategyTasksCount = 0;
        java.lang.String projectDescription = null;
        int projectTechnicalStrategyRisksCount = 0;

        // Reads mProject once so every view in this pass comes from the same project, even if
        // setProject runs meanwhile.
        com.pribevel.corasproject.remote.entity.Project project = mProject;

        // Bit 0x1 from setProject or 0x2 from invalidateAll both mean the whole layout must be
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null project leaves the title and description null and all three counts at 0.
                if (project != null) {
                    // read project.title
                    projectTitle = project.getTitle();
                    // read project.technicalStrategy
                    project_TechnicalStrategy = project.getTechnicalStrategy();
                    // read project.description
                    projectDescription = project.getDescription();
                }


                // A missing technical strategy also leaves all counts at 0, so the count views
                // show "0" rather than being blank.
                if (project_TechnicalStrategy != null) {
                    // read project.technicalStrategy.tasksCount
                    projectTechnicalStrategyTasksCount = project_TechnicalStrategy.getTasksCount();
                    // read project.technicalStrategy.issuesCount
                    projectTechnicalStrategyIssuesCount = project_TechnicalStrategy.getIssuesCount();
                    // read project.technicalStrategy.risksCount
                    projectTechnicalStrategyRisksCount = project_TechnicalStrategy.getRisksCount();
                }


                // read project.description != null
                projectDescriptionJavaLangObjectNull = (projectDescription) != (null);
                // read (project.technicalStrategy.tasksCount) + ("")
                javaLangStringTechnicalStrategyTasksCountJavaLangObjectNull = (projectTechnicalStrategyTasksCount) + ("");
                // read (project.technicalStrategy.issuesCount) + ("")
                javaLangStringTechnicalStrategyIssuesCountJavaLangObjectNull = (projectTechnicalStrategyIssuesCount) + ("");
                // read (project.technicalStrategy.risksCount) + ("")
                javaLangStringTechnicalStrategyRisksCountJavaLangObjectNull = (projectTechnicalStrategyRisksCount) + ("");
        }
        // Same mask as above, so views are written only when their values were just computed; with
        // clean flags the pass touches nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            // Counts were turned into strings with + "", so an issuesCount of 3 becomes "3" and a
            // null project gives "0".
            TextViewBindingAdapter.setText(this.issuesCountTxt, javaLangStringTechnicalStrategyIssuesCountJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.projectDescriptionTxt, projectDescription);
            // The flag is true only for a non-null description; a project whose description is
            // null passes false here after its text was set to null.
            com.pribevel.corasproject.binding.BindingAdapters.showHide(this.projectDescriptionTxt, projectDescriptionJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.projectTitleTxt, projectTitle);
            TextViewBindingAdapter.setText(this.risksCountTxt, javaLangStringTechnicalStrategyRisksCountJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.tasksCountTxt, javaLangStringTechnicalStrategyTasksCountJavaLangObjectNull);
        }
    }
    @NonNull
    public static TemplateProjectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TemplateProjectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and the result is cast to this binding class.
        return (TemplateProjectBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.template_project, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TemplateProjectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TemplateProjectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the returned views are never attached
        // anywhere.
        return bind(inflater.inflate(R.layout.template_project, null, false), bindingComponent);
    }
    @NonNull
    public static TemplateProjectBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TemplateProjectBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker string, including an untagged view, is
        // rejected with a RuntimeException that names the tag found.
        if (!"layout/template_project_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TemplateProjectBinding(bindingComponent, view);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x2; every
     * method that reads or writes it afterwards does so under synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL ;
}
