/*
 * Robot user whose name is lowercased before it reaches EaseUser.
 */
package comm.hyphenate.chatuidemo.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser{
    
    public RobotUser(String username){
        super(username.toLowerCase());
    }

}
