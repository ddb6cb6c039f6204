/*
 * Translates between layout identifiers and the generated binding classes for the app's thirteen
 * data-bound layouts. getLayoutId turns a root view's tag string, such as
 * "layout/activity_login_0", into a layout resource ID. getDataBinder turns that ID and the root
 * view into a binding by calling the matching class's static bind, which checks the same tag
 * again. Both methods return 0 or null for anything they do not list. convertBrIdToString maps a
 * BR variable index back to its name through a table whose order mirrors the BR constants.
 */
package android.databinding;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;
    public DataBinderMapper() {
    }
    /**
     * Switches on the layout resource ID and hands the already inflated view to that layout's
     * binding class, passing the component through unchanged. An ID outside the listed layouts
     * falls out of the switch, so a null result means no binding class here handles it.
     */
    public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
                case com.pribevel.PribevelProject.R.layout.activity_create_edit_task:
                    return com.pribevel.corasproject.databinding.ActivityCreateEditTaskBinding.bind(view, bindingComponent);
                case com.pribevel.PribevelProject.R.layout.activity_login:
                    return com.pribevel.corasproject.databinding.ActivityLoginBinding.bind(view, bindingComponent);
                case com.pribevel.PribevelProject.R.layout.activity_notifications:
                    return com.pribevel.corasproject.databinding.ActivityNotificationsBinding.bind(view, bindingComponent);
                case com.pribevel.PribevelProject.R.layout.activity_signup:
                    return com.pribevel.corasproject.databinding.ActivitySignupBinding.bind(view, bindingComponent);
                case com.pribevel.PribevelProject.R.layout.chip_assignee:
                    return com.pribevel.corasproject.databinding.ChipAssigneeBinding.bind(view, bindingComponent);
                case com.pribevel.PribevelProject.R.layout.fragment_filter_date:
                    return com.pribevel.corasproject.databinding.FragmentFilterDateBinding.bind(view, bindingComponent);
                case com.pribevel.PribevelProject.R.layout.fragment_projects:
                    return com.pribevel.corasproject.databinding.FragmentProjectsBinding.bind(view, bindingComponent);
                case com.pribevel.PribevelProject.R.layout.fragment_tasks:
                    return com.pribevel.corasproject.databinding.FragmentTasksBinding.bind(view, bindingComponent);
                case com.pribevel.PribevelProject.R.layout.template_filter:
                    return com.pribevel.corasproject.databinding.TemplateFilterBinding.bind(view, bindingComponent);
                case com.pribevel.PribevelProject.R.layout.template_notification:
                    return com.pribevel.corasproject.databinding.TemplateNotificationBinding.bind(view, bindingComponent);
                case com.pribevel.PribevelProject.R.layout.template_project:
                    return com.pribevel.corasproject.databinding.TemplateProjectBinding.bind(view, bindingComponent);
                case com.pribevel.PribevelProject.R.layout.template_status_spinner:
                    return com.pribevel.corasproject.databinding.TemplateStatusSpinnerBinding.bind(view, bindingComponent);
                case com.pribevel.PribevelProject.R.layout.template_task:
                    return com.pribevel.corasproject.databinding.TemplateTaskBinding.bind(view, bindingComponent);
        }
        return null;
    }
    /**
     * Variant for layouts inflated with several root views. No listed layout is bound this way, so
     * it returns null for every input.
     */
    ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] view, int layoutId) {
        return null;
    }
    /**
     * Maps a root view tag to its layout ID by switching on the tag's String.hashCode and then
     * confirming with equals. The equals check is needed because distinct strings can share a hash
     * code, and a hash match alone must not select a layout.
     */
    int getLayoutId(String tag) {
        // A view with no tag is not a data-bound root, so it gets 0, the same result as an
        // unmatched tag below.
        if (tag == null) {
            return 0;
        }
        // Each case label below is the hash code of the one tag string its block compares against.
        // If a tag string changes, its label has to change with it.
        final int code = tag.hashCode();
        switch(code) {
            case 765157038:
                {
                    if(tag.equals("layout/chip_assignee_0")) {
                        return com.pribevel.PribevelProject.R.layout.chip_assignee;
                    }
                    // When the hash matches but the string differs, break leaves the switch for
                    // the final return 0 rather than trying another case.
                    break;
                }
            case 2038591401:
                {
                    if(tag.equals("layout/template_filter_0")) {
                        return com.pribevel.PribevelProject.R.layout.template_filter;
                    }
                    break;
                }
            case -974408195:
                {
                    if(tag.equals("layout/template_status_spinner_0")) {
                        return com.pribevel.PribevelProject.R.layout.template_status_spinner;
                    }
                    break;
                }
            case 1456454748:
                {
                    if(tag.equals("layout/template_notification_0")) {
                        return com.pribevel.PribevelProject.R.layout.template_notification;
                    }
                    break;
                }
            case -1241633270:
                {
                    if(tag.equals("layout/template_project_0")) {
                        return com.pribevel.PribevelProject.R.layout.template_project;
                    }
                    break;
                }
            case -1280234890:
                {
                    if(tag.equals("layout/template_task_0")) {
                        return com.pribevel.PribevelProject.R.layout.template_task;
                    }
                    break;
                }
            case 1460370606:
                {
                    if(tag.equals("layout/activity_notifications_0")) {
                        return com.pribevel.PribevelProject.R.layout.activity_notifications;
                    }
                    break;
                }
            case -237232145:
                {
                    if(tag.equals("layout/activity_login_0")) {
                        return com.pribevel.PribevelProject.R.layout.activity_login;
                    }
                    break;
                }
            case 2067218131:
                {
                    if(tag.equals("layout/activity_create_edit_task_0")) {
                        return com.pribevel.PribevelProject.R.layout.activity_create_edit_task;
                    }
                    break;
                }
            case -848237419:
                {
                    if(tag.equals("layout/fragment_projects_0")) {
                        return com.pribevel.PribevelProject.R.layout.fragment_projects;
                    }
                    break;
                }
            case 1138836316:
                {
                    if(tag.equals("layout/fragment_filter_date_0")) {
                        return com.pribevel.PribevelProject.R.layout.fragment_filter_date;
                    }
                    break;
                }
            case 1428968725:
                {
                    if(tag.equals("layout/fragment_tasks_0")) {
                        return com.pribevel.PribevelProject.R.layout.fragment_tasks;
                    }
                    break;
                }
            case -474702252:
                {
                    if(tag.equals("layout/activity_signup_0")) {
                        return com.pribevel.PribevelProject.R.layout.activity_signup;
                    }
                    break;
                }
        }
        // Reached for an unmatched hash or a collision. Android resource IDs are never 0, so
        // callers can test for this value.
        return 0;
    }
    /**
     * Looks up the name by index: 7 gives "viewModel" and 0 gives "_all". Indexes -1 or 8 fail the
     * bounds check and give null instead of throwing.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    /**
     * A nested holder, so the table is built only on first use. Entries must stay in the same
     * order as the integer constants in BR, because the index is the ID.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"
            ,"filter"
            ,"member"
            ,"notification"
            ,"project"
            ,"status"
            ,"task"
            ,"viewModel"};
    }
}
