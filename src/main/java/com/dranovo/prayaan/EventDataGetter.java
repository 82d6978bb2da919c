/*
 * Supplies all static content for the fest's ten events from parallel arrays indexed by event
 * position 0 to 9. The plain getters each read one array at the given position, so one position
 * maps to the same title, texts, coordinators, image and colours everywhere. The colour methods
 * build a new gradient or colour int from the stored hex strings on each call. getCount reports
 * how many positions exist, and nothing writes to the arrays after construction.
 */
package com.dranovo.prayaan;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * The class is package-private, so only classes in this package can read the data. Each instance
 * holds its own arrays.
 */
class EventDataGetter {
    /**
     * Event titles. Its length of 10 is what getCount reports, so every other per-event array must
     * hold the same number of entries in the same order. Otherwise lookups for the last positions
     * throw or show another event's data.
     */
    private final String[] titles = {"ACTIVATE ULTRON", "ADRENALINE RUSH", "ROUTE'EM UP", "FILE NO:#2598",  "MOMENT HUNT", "OPTIMUS EOREM",  "INTITIUM", "JARVIS QUOTIENT", "ULTMOS TRES", "3 POINT CHALLENGE"};
    /**
     * Short category line per event, read by getSubTitles at the same index as titles.
     */
    private final String[] subtitles = {"CODING", "GAMING", "WEB HUNT", "MOCK CID", "PHOTOGRAPHY", "BEST PERSONALITY", "PROJECT PRESENTATION", "QUIZ", "BEST GANG", ""};
    /**
     * Prize text per event, shown verbatim after the "Prize : " prefix that EventDetailsActivity
     * adds, so the strings carry no label of their own.
     */
    private final String[] prizes = {"10k+5K", "6k+4K,3k+2k", "6k+3k", "10k", "8k+4k", "10k", "8k+4k", "8k+4k", "12k", "3k"};

    /**
     * Long description per event, returned as-is by getAbout. Entries may contain their own line
     * breaks and bullet characters, as the second entry does with a two-line breakdown at its
     * start.
     */
    private final String[] about = {"Coding is an individual event consisting of 3 rounds. The event will be common for both UG and PG. There is no limit regarding " +
            "the number of participants per college. Each candidate will be provided with the computer system with favorable compiler. And the most interesting thing is " +
            "that best performers will get a chance to get placed in the most leading IT firm, UST Global.",

            "•\tGroup : 6k+4k\n" +
                    "•\tIndividual : 3k+2k\n\n" +
                    "A Battle field of both cars and guns. The rules of survival are simple: Buckle up, hit the gas, and hold on tight. Don't let the bad guys run and fire up!" +
                    " .Get yourself ready for the action. Let the Adrenaline surge through you... RUSH ON. The event will be common for both the UG and PG.  " +
                    "Any individual or a group of exactly 4 members can participate.",

            "Each participant has to hunt the answers for the desired question by searching the Web. Web hunt is an individual event consisting of 2 rounds. " +
                    "The event will be common for both UG and PG. There is no limit regarding the number of participants per college. Each participant will be " +
                    "provided with separate system.",

            "The night is dark and full of terrors, so is the case. Solve the case, perform the tasks and find the Murderer. Mock CID is a Group event consisting" +
                    " of 3 rounds. The event will be common for both UG and PG. There is no limit regarding the number of participants per college.",

            "Moment Hunt is a photography contest consisting of 2 rounds (based on participants).The event will be common for both UG and PG. Theme will be given" +
                    " at the time of registration. Participants must bring their gadgets.",

            "Best Personality is an individual event consisting of 3 rounds. The event will be common for both UG and PG. There is no limit regarding the number of" +
                    " participants per college. Best Personality for this event would those who stay positive in any situations and those who can express their inner thoughts in a " +
                    "creative manner.",

            "Initium is an event that brings out the latest ideas and projects into a competitive environment. The event contains only a single round in which the " +
                    "project will be evaluated on the basis of some criteria. The event will be common for both the UG and PG participants. Any individual or a group of not " +
                    "more than 5 members can participate.",

            "Quiz is a team event consisting of 3 rounds. The event will be common for both the UG and PG. Any number of teams consisting of 2 members per college is " +
                    "permitted to participate in the event.",

            "Best gang is a group event consisting of 3 rounds. The event will be common for both the UG and PG participants. Each group should consist of 4 members. The " +
                    "group coordination and active participation of members are the qualities we look for the best gang. Maximum 2 groups per college are permitted to " +
                    "participate in the event.",

            "3 point challenge is an individual event consisting of 3 rounds. The event will be common for both the UG and PG participants. Any numbers of participants per " +
                    "college are permitted to participate in the event."};
    /**
     * Rules per event, one string each. Bullets are separated by blank lines and every entry ends
     * with three newlines, so the TextView leaves space below the last bullet.
     */
    private final String[] details = {"•\tThe participants will not be allowed to use mobile phones or other electronic gadgets.\n\n" +
            "•\tAny kind of malpractice will lead to disqualification.\n\n" +
            "•\tThe decision of judging panel will be final.\n\n\n",

            "•\tUse of External Gaming consoles is prohibited.\n\n"
                    + "•\tUse of Console codes or Cheat codes leads to elimination from event.\n\n"
                    + "•\tThere will be individual event and group event.\n\n"
                    + "•\tAny number of participants per college is permitted for individual events.\n\n"
                    + "•\tFor group event, 4 participants are mandatory in a group and maximum of 2 groups from a college.\n\n"
                    + "•\tParticipants can’t change the group once through the rounds\n\n"
                    + "•\tParticipants are not allowed to change the control buttons or other settings.\n\n"
                    + "•\tIn case of any technical failures participants will have to adapt to the alternatives provided by the committee.\n\n"
                    + "•\tThe decision of judging panel will be final.\n\n\n",


            "•\tOnly 1 attempt per participant.\n\n" +
                    "•\tNo one is allowed to interact with any of the coordinators/volunteers or to use smart phones during the event.\n\n" +
                    "•\tAny violation of the above may lead to disqualification.\n\n" +
                    "•\tThe decision of judging panel will be final.\n\n\n",


            "•	Each team shall consist of 3 Participants.\n\n" +
                    "•	Participants will have to solve cases with the help of clues and tasks.\n\n" +
                    "•	No team shall try to communicate with any other team or take any help from the volunteers.\n\n" +
                    "•	The event will be held within the college premises only.\n\n" +
                    "•	The decisions of the organizing committee will be final and binding.\n\n" +
                    "•	The Management shall not be held responsible for any kind of injury caused in the course of this event.\n\n" +
                    "•	Use of expletives or aggressive behavior will result in immediate disqualification.\n\n" +
                    "•	The participants are strictly advised not to disclose the name of their College/Institution to the Jury members/audience.\n\n" +
                    "•	The Organizing committee reserves the right to change the venue, time and rules, if desired.\n\n" +
                    "•	The decision of judging panel will be final.\n\n\n",


            "•	Submissions will not be accepted once the deadline lapses.\n\n" +
                    "•	Submitted photos must be at captured using at least 8MP camera. \n\n" +
                    "•	Photos must be in JPEG format.\n\n" +
                    "•	Only 1 entry permitted.\n\n" +
                    "•	You are required to provide a unique title & description for each image submitted.\n\n" +
                    "•	You are permitted to capture only inside the campus. \n\n" +
                    "•	Editing is not allowed.\n\n" +
                    "•	Photographs must be taken at the date of entry.\n\n" +
                    "•	The decision of judging panel will be final.\n\n\n",


            "•	Any kind of malpractice will lead to disqualification.\n\n" +
                    "•	The decision of judging panel will be final.\n\n\n",


            "•	Interested candidates should send their project abstract on or before 01-02-2018 to the following mail abstracts@fest.example .\n\n" +
                    "•	The projects will be selected based on the abstract submitted.\n\n" +
                    "•	The abstract should include the names of participants and the college name along with the phone number.\n\n" +
                    "•	The competitors should bring a poster that describes their project including the flowchart.\n\n" +
                    "•	The report of the project should be brought along with the project.\n\n" +
                    "•	The project will not be exhibited.\n\n" +
                    "•	The decision of judging panel will be final.\n\n\n",


            "•	The participants should carry a mobile phone that will be in use if selected for the second round.\n\n" +
                    "•	Except in the second round, the use of mobile phone or any other electronic gadget is strictly prohibited.\n\n" +
                    "•	Any kind of malpractice will lead to disqualification.\n\n" +
                    "•	The decision of judging panel will be final.\n\n\n",


            "•	Any kind of malpractice will lead to disqualification.\n\n" +
                    "•	The decision of judging panel will be final.\n\n\n",


            "•	All the participants should wear a sports shoe.\n\n" +
                    "•	Player's feet must be completely behind the 3-point line at the time of shot.\n\n" +
                    "•	The decision of judging panel will be final.\n\n\n"};

    /**
     * Rules common to all events, numbered one to nine and separated by blank lines. Unlike the
     * other texts it is a single string, not indexed by position.
     */
    private final String general_rules = "1. All participants are required to produce their college ID card at the time of registration." + "\n\n" +
            "2. Rs 200/- will be collected as registration fee. Food & accommodation will be provided only for the registered students." + "\n\n" +
            "3. Once registered, an individual can participate in not more than 5 events." + "\n\n" +
            "4. Participants are expected to exhibit exemplary behavior. Any sort of obscene or unacceptable behavior will lead to immediate disqualification and fine." + "\n\n" +
            "5. The decision of the judges will be final in any event." + "\n\n" +
            "6. The participants should adhere to the schedules. Anybody who fails to report at the scheduled time may miss their opportunity to participate in the event." + "\n\n" +
            "7. The organizers own every right to alter or cancel any event without prior notice, in case of any unfavorable situation." + "\n\n" +
            "8. Any loss/ damage caused to the institution’s property will lead to immediate disqualification and fine." + "\n\n" +
            "9. A prayaan code will be provided at the time of online registration which is to be presented on the event day.";

    /**
     * Student coordinator name per event. Index i pairs with stud_coord_phone[i], so both arrays
     * must be edited together.
     */
    private final String[] stud_coord = {"Student Coordinator 1", "Student Coordinator 2", "Student Coordinator 3", "Student Coordinator 4", "Student Coordinator 5","Student Coordinator 6","Student Coordinator 7", "Student Coordinator 8", "Student Coordinator 9", "Student Coordinator 10"};
    /**
     * Numbers are stored with a country code and a space. EventDetailsActivity prefixes them with
     * "tel:" to build the dialer URI, so they must stay in a form the dialer accepts.
     */
    private final String[] stud_coord_phone = {"+91 9000000001", "+91 9000000002", "+91 9000000003","+91 9000000004","+91 9000000005","+91 9000000006","+91 9000000007","+91 9000000008","+91 9000000009","+91 9000000010"};
    /**
     * Staff coordinator name per event, paired by index with staff_coordphone. The same
     * coordinator may appear at more than one index, as positions 0 and 5 show.
     */
    private final String[] staff_coord = {"Staff Coordinator 1", "Staff Coordinator 2","Staff Coordinator 3","Staff Coordinator 4","Staff Coordinator 5","Staff Coordinator 1", "Staff Coordinator 6", "Staff Coordinator 7",  "Staff Coordinator 8","Staff Coordinator 8"};
    /**
     * Staff coordinator phone per event, kept in step with staff_coord, so a repeated name repeats
     * its number too.
     */
    private final String[] staff_coordphone = {"+91 9100000001", "+91 9100000002", "+91 9100000003","+91 9100000004","+91 9100000005","+91 9100000001","+91 9100000006","+91 9100000007","+91 9100000008","+91 9100000008"};

    /**
     * Drawable resource id for each event's background image. It is boxed as Integer so getImg
     * returns the element directly, and setImageResource unboxes it.
     */
    private final Integer[] img = {R.drawable.coding_item_bg, R.drawable.gaming_item_bg, R.drawable.webhunt_item_bg, R.drawable.mockcid_item_bg, R.drawable.photography_item_bg1, R.drawable.bestperson_item_bg, R.drawable.prolaunch_item_bg, R.drawable.quiz_item_bg, R.drawable.bestgang_item_bg, R.drawable.three_point_c};
    /**
     * Start colour of each event's gradient as six hex digits with no '#' and no alpha. The
     * getters prepend those, so adding either here would make Color.parseColor throw
     * IllegalArgumentException.
     */
    private final String[] left_grad = {"FF9569", "B846d9", "F761A1", "5f2c82", "97ABFF", "136a8a", "c1384b", "6713CB", "8C1BAB", "655BD8"};
    /**
     * End colour of each gradient, in the same six-digit format as left_grad. getRightGradient
     * also uses it alone as the event's accent colour.
     */
    private final String[] right_grad = {"FE618C", "655BD8", "8C1BAB", "49a09d", "123597", "267871", "8b1449", "2773FC", "F761A1", "B846d9"};

    /**
     * Like every indexed getter here, this does no bounds check: a position outside 0 to
     * getCount()-1 throws ArrayIndexOutOfBoundsException.
     */
    String getTitles(int pos) {
        return titles[pos];
    }
    String getSubTitles(int pos){ return subtitles[pos]; }
    String getDetail(int pos){ return details[pos]; }
    String getAbout(int pos){ return about[pos]; }
    String getPrize(int pos){ return prizes[pos];}

    /**
     * The four coordinator getters share one index, so reading all four at the same position gives
     * one matching name and number per role.
     */
    String getStudCoord(int pos){return stud_coord[pos]; }
    String getStudCoordPhone(int pos){return stud_coord_phone[pos]; }
    String getStafCoord(int pos){return staff_coord[pos]; }
    String getStaffCoordPhone(int pos){return staff_coordphone[pos]; }

    /**
     * Returns a drawable resource id, not a Drawable; the caller resolves it.
     */
    Integer getImg(int pos) {
        return img[pos];
    }
    /**
     * Counts only titles, so the other arrays have to match its length.
     */
    Integer getCount(){
        return titles.length;
    }

    /**
     * Builds a new semi-transparent left-to-right gradient on each call, so callers never share
     * one mutable drawable.
     */
    GradientDrawable getGradient(int pos) {
        // The "D9" prefix sets alpha to 0xD9 = 217 of 255, about 85% opacity. For position 0 the
        // colours become #D9FF9569 and #D9FE618C.
        int[] colors = {Color.parseColor("#D9" + left_grad[pos]), Color.parseColor("#D9" + right_grad[pos])};
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        // The linear type makes the two colours blend along the LEFT_RIGHT orientation, from the
        // first colour to the second.
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return gd;
    }

    /**
     * Same gradient as getGradient but fully opaque. With six hex digits parseColor assumes alpha
     * 0xFF, so position 0 runs from #FF9569 to #FE618C with no transparency.
     */
    GradientDrawable getSolidGradient(int pos){
        int[] colors = {Color.parseColor("#" + left_grad[pos]), Color.parseColor("#" + right_grad[pos])};
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return gd;
    }
    /**
     * Returns the opaque end colour as a packed ARGB int, used as the accent for the prize text
     * and the floating button. Position 1 gives #655BD8.
     */
    Integer getRightGradient(int pos){
        return Color.parseColor("#" + right_grad[pos]);
    }

    /**
     * Not indexed: returns the same shared rules text whatever event is shown.
     */
    public String getGeneral_rules() {
        return general_rules;
    }
}
